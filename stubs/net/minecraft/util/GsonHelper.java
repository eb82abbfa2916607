// Stand-in for Minecraft 1.20.4: reading a JSON data file with Gson, plain, for running the mod without the game.
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GsonHelper {
	public static JsonObject parse(String json) {
		return JsonParser.parseString(json).getAsJsonObject();
	}
}
