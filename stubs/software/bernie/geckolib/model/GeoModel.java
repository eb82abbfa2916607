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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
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
	// A bone's name and the text up to its first nested object (where "parent" is); an animation's name and its head.
	private static final Pattern BONE = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]+)\"([^{}]*)");
	private static final Pattern PARENT = Pattern.compile("\"parent\"\\s*:\\s*\"([^\"]+)\"");
	private static final Pattern HEAD = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{(?=([^{}]*))");
	private static final Pattern LENGTH = Pattern.compile("\"animation_length\"\\s*:\\s*([0-9.]+)");
	private static final Pattern LOOP = Pattern.compile("\"loop\"\\s*:\\s*(true|\"hold_on_last_frame\")");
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
		for (AnimationController<T> controller : manager.getAnimationControllers().values())
			controller.process(this, animationState, tick);
	}

	private static BakedGeoModel bake(ResourceLocation location) {
		Map<String, GeoBone> bones = new HashMap<>();
		List<GeoBone> top = new ArrayList<>();
		Matcher m = BONE.matcher(read(location));
		while (m.find()) {
			Matcher p = PARENT.matcher(m.group(2));
			GeoBone parent = p.find() ? bones.get(p.group(1)) : null;
			GeoBone bone = new GeoBone(parent, m.group(1));
			bones.put(bone.getName(), bone);
			(parent == null ? top : parent.getChildBones()).add(bone);
		}
		return new BakedGeoModel(top);
	}

	private static Map<String, Animation> readAnimations(ResourceLocation location) {
		Map<String, Animation> animations = new HashMap<>();
		Matcher m = HEAD.matcher(read(location));
		while (m.find()) {
			Matcher length = LENGTH.matcher(m.group(2));
			if (!length.find())
				continue;
			Matcher loop = LOOP.matcher(m.group(2));
			Animation.LoopType type = !loop.find() ? Animation.LoopType.PLAY_ONCE
					: loop.group(1).equals("true") ? Animation.LoopType.LOOP : Animation.LoopType.HOLD_ON_LAST_FRAME;
			animations.put(m.group(1), new Animation(m.group(1), Double.parseDouble(length.group(1)) * 20, type));
		}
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
