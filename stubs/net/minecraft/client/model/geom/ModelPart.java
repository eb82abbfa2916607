// Stand-in for Minecraft 1.20.4: a model part with named children and a scale (no cubes are drawn), plain, for running the mod without the game.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Vector3f;

public final class ModelPart {
	public float xScale = 1;
	public float yScale = 1;
	public float zScale = 1;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.children = children;
	}

	public boolean hasChild(String name) {
		return children.containsKey(name);
	}

	public ModelPart getChild(String name) {
		ModelPart part = children.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public Stream<ModelPart> getAllParts() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
	}

	public void resetPose() {
		xScale = yScale = zScale = 1;
	}

	public void offsetScale(Vector3f offset) {
		xScale += offset.x;
		yScale += offset.y;
		zScale += offset.z;
	}

	public static final class Cube {
	}
}
