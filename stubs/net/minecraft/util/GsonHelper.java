// Stand-in for Minecraft 1.20.4: reading JSON data files (without Gson: objects as maps, arrays as lists), plain, for running the mod without the game.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GsonHelper {
	private final String s;
	private int i;

	private GsonHelper(String s) { this.s = s; }

	/** Map for an object, List for an array, String, Double, Boolean or null. */
	public static Object parse(String json) {
		GsonHelper p = new GsonHelper(json);
		Object v = p.value();
		p.skip();
		if (p.i < json.length())
			throw p.error();
		return v;
	}

	private IllegalArgumentException error() { return new IllegalArgumentException("Bad JSON at " + i); }

	private void skip() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i)))
			i++;
	}

	private boolean eat(char c) {
		skip();
		if (i < s.length() && s.charAt(i) == c) {
			i++;
			return true;
		}
		return false;
	}

	private Object value() {
		skip();
		if (i >= s.length())
			throw error();
		char c = s.charAt(i);
		if (eat('{')) {
			Map<String, Object> m = new LinkedHashMap<>();
			if (!eat('}')) {
				do {
					skip();
					String k = string();
					if (!eat(':'))
						throw error();
					m.put(k, value());
				} while (eat(','));
				if (!eat('}'))
					throw error();
			}
			return m;
		}
		if (eat('[')) {
			List<Object> l = new ArrayList<>();
			if (!eat(']')) {
				do
					l.add(value());
				while (eat(','));
				if (!eat(']'))
					throw error();
			}
			return l;
		}
		if (c == '"')
			return string();
		for (String w : new String[] { "true", "false", "null" })
			if (s.startsWith(w, i)) {
				i += w.length();
				return w.equals("null") ? null : Boolean.valueOf(w);
			}
		int start = i;
		while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
			i++;
		if (start == i)
			throw error();
		return Double.valueOf(s.substring(start, i));
	}

	private String string() {
		if (i >= s.length() || s.charAt(i) != '"')
			throw error();
		StringBuilder b = new StringBuilder();
		for (i++; i < s.length() && s.charAt(i) != '"'; i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				c = s.charAt(++i);
				switch (c) {
					case 'n' -> b.append('\n');
					case 't' -> b.append('\t');
					case 'r' -> b.append('\r');
					case 'b' -> b.append('\b');
					case 'f' -> b.append('\f');
					case 'u' -> {
						b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
						i += 4;
					}
					default -> b.append(c);
				}
			} else
				b.append(c);
		}
		i++;
		return b.toString();
	}
}
