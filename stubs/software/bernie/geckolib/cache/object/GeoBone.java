// Stand-in for GeckoLib 4: a named bone of a baked model with its children and visibility, plain, for running the mod without the game.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class GeoBone {
	private final String name;
	private final List<GeoBone> children = new ArrayList<>();
	private boolean hidden;
	private boolean childrenHidden;

	public GeoBone(@Nullable GeoBone parent, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<GeoBone> getChildBones() {
		return children;
	}

	public boolean isHidden() {
		return hidden;
	}

	// As in GeckoLib, hiding a bone also hides its children.
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		setChildrenHidden(hidden);
	}

	public void setChildrenHidden(boolean hideChildren) {
		this.childrenHidden = hideChildren;
	}

	public boolean isHidingChildren() {
		return childrenHidden;
	}
}
