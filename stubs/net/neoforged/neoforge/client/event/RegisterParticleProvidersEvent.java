// Stand-in for NeoForge 20.4: the particle provider registration event; each type gets the sprites its assets/<ns>/particles/<path>.json
// lists, and the providers stay readable, plain, for running the mod without the game.
package net.neoforged.neoforge.client.event;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.neoforged.bus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
	public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();

	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
		ParticleEngine.MutableSpriteSet sprites = new ParticleEngine.MutableSpriteSet();
		sprites.rebuild(sprites(BuiltInRegistries.PARTICLE_TYPE.getKey(type)));
		providers.put(type, registration.create(sprites));
	}

	private static List<TextureAtlasSprite> sprites(ResourceLocation id) {
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		if (id == null)
			return sprites;
		String path = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
		try (InputStream in = RegisterParticleProvidersEvent.class.getClassLoader().getResourceAsStream(path)) {
			if (in != null)
				for (JsonElement name : GsonHelper.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray("textures"))
					sprites.add(new TextureAtlasSprite(new ResourceLocation(name.getAsString())));
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable particle description " + path, e);
		}
		return sprites;
	}
}
