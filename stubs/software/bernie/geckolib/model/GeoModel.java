// Stand-in for GeckoLib 4: a model naming its geometry, texture and animation files; geometry bones and animation
// lengths are read from those files on the classpath, plain, for running the mod without the game.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
	// Shared by every model, like GeckoLib's cache: bone visibility set by one renderer stays on the baked model.
	private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();
	private static final Map<ResourceLocation, Map<String, Animation>> ANIMATIONS = new HashMap<>();
	private BakedGeoModel currentModel;

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public BakedGeoModel getBakedModel(ResourceLocation location) {
		currentModel = MODELS.computeIfAbsent(location, GeoModel::bake);
		return currentModel;
	}

	public Optional<GeoBone> getBone(String name) {
		return currentModel == null ? Optional.empty() : currentModel.getBone(name);
	}

	public Animation getAnimation(T animatable, String name) {
		return ANIMATIONS.computeIfAbsent(getAnimationResource(animatable), GeoModel::readAnimations).get(name);
	}

	// Runs every controller of the instance at the animatable's tick.
	public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
		AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
		double tick = animatable.getTick(animatable) + animationState.getPartialTick();
		// Only the controllers run here, while GeckoLib's handleAnimations also applies the
		// resulting bone poses through its animation processor.
		for (AnimationController<T> controller : manager.getAnimationControllers().values())
			controller.process(this, animationState, tick);
	}

	private static BakedGeoModel bake(ResourceLocation location) {
		Map<String, GeoBone> bones = new HashMap<>();
		List<GeoBone> top = new ArrayList<>();
		JsonObject geometry = GsonHelper.parse(read(location)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		for (JsonElement element : geometry.getAsJsonArray("bones")) {
			JsonObject json = element.getAsJsonObject();
			GeoBone parent = json.has("parent") ? bones.get(json.get("parent").getAsString()) : null;
			// Only each bone's name and parent are read here, while GeckoLib's baking also builds
			// its cubes, pivot and rotation.
			GeoBone bone = new GeoBone(parent, json.get("name").getAsString());
			bones.put(bone.getName(), bone);
			(parent == null ? top : parent.getChildBones()).add(bone);
		}
		return new BakedGeoModel(top);
	}

	private static Map<String, Animation> readAnimations(ResourceLocation location) {
		Map<String, Animation> animations = new HashMap<>();
		GsonHelper.parse(read(location)).getAsJsonObject("animations").entrySet().forEach(entry -> {
			JsonObject json = entry.getValue().getAsJsonObject();
			JsonElement loop = json.get("loop");
			// Any loop string other than true or false gives HOLD_ON_LAST_FRAME here, while
			// GeckoLib turns unknown names into PLAY_ONCE.
			Animation.LoopType type = loop == null || loop.getAsString().equals("false") ? Animation.LoopType.PLAY_ONCE
					: loop.getAsString().equals("true") ? Animation.LoopType.LOOP : Animation.LoopType.HOLD_ON_LAST_FRAME;
			// A missing animation_length throws here, while GeckoLib works the length out from the
			// keyframes.
			animations.put(entry.getKey(), new Animation(entry.getKey(), json.get("animation_length").getAsDouble() * 20, type));
		});
		return animations;
	}

	private static String read(ResourceLocation location) {
		String path = "assets/" + location.getNamespace() + "/" + location.getPath();
		try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("Missing GeckoLib resource " + path);
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable GeckoLib resource " + path, e);
		}
	}
}
