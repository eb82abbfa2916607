// Stand-in for NeoForge 20.4: the loader's part of starting the mod (construct it, subscribe, fill registries, fire the setup events), plain, for running the mod without the game.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.SpawnPlacementRegisterEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Loads the mod once per JVM; {@link #startServer()} boots a fresh server with the mod's commands. */
public final class ModLoader {
	private static final String MOD_PACKAGE = "net/cyromex";
	// Fill order: what a later supplier needs is there first.
	private static final List<ResourceKey<? extends Registry<?>>> ORDER = List.of(Registries.SOUND_EVENT, Registries.BLOCK,
			Registries.BLOCK_ENTITY_TYPE, Registries.ENTITY_TYPE, Registries.MOB_EFFECT, Registries.PARTICLE_TYPE, Registries.ITEM,
			Registries.CREATIVE_MODE_TAB);
	private static IEventBus modBus;
	private static List<Class<?>> classes;
	private static boolean client;

	public static synchronized IEventBus load(boolean asClient) {
		if (modBus == null) {
			modBus = BusBuilder.builder().build();
			classes = scan();
			subscribe(sides -> sides.contains(asClient ? Dist.CLIENT : Dist.DEDICATED_SERVER));
			for (Class<?> c : classes) {
				if (c.isAnnotationPresent(Mod.class)) {
					try {
						c.getConstructor(IEventBus.class).newInstance(modBus);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("Cannot construct mod " + c.getName(), e);
					}
				}
			}
			for (ResourceKey<? extends Registry<?>> key : ORDER)
				modBus.post(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
			modBus.post(new EntityAttributeCreationEvent()).getAttributes().forEach(DefaultAttributes::put);
			modBus.post(new SpawnPlacementRegisterEvent()).getEntries().forEach(ModLoader::placement);
			client = asClient;
		} else if (asClient && !client) {
			// started before as a server: add the client-only subscribers
			subscribe(sides -> sides.contains(Dist.CLIENT) && !sides.contains(Dist.DEDICATED_SERVER));
			client = true;
		} else {
			return modBus;
		}
		if (asClient) {
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
			modBus.post(new RegisterParticleProvidersEvent());
		}
		return modBus;
	}

	/** A fresh server with the mod loaded and its commands registered. */
	public static MinecraftServer startServer() {
		load(false);
		MinecraftServer server = new MinecraftServer();
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
		return server;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void placement(EntityType<?> type, SpawnPlacementRegisterEvent.Entry e) {
		SpawnPlacements.register((EntityType) type, e.placementType(), e.heightmap(), (SpawnPlacements.SpawnPredicate) e.predicate());
	}

	private static void subscribe(Predicate<List<Dist>> wanted) {
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null && wanted.test(Arrays.asList(sub.value())))
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
		}
	}

	// The mod's classes, found under net/cyromex in every classpath folder.
	private static List<Class<?>> scan() {
		TreeSet<String> names = new TreeSet<>();
		ClassLoader loader = ModLoader.class.getClassLoader();
		try {
			for (URL url : Collections.list(loader.getResources(MOD_PACKAGE))) {
				Path dir = Path.of(URI.create(url.toString()));
				try (Stream<Path> files = Files.walk(dir)) {
					files.filter(f -> f.toString().endsWith(".class"))
							.forEach(f -> names.add(MOD_PACKAGE + "/" + dir.relativize(f).toString().replace('\\', '/')));
				}
			}
			List<Class<?>> found = new ArrayList<>();
			// A class whose optional companion (the bio-scanner) is absent cannot be loaded: the game's loader
			// skips it too, reading annotations without loading classes.
			for (String n : names)
				try {
					found.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
				} catch (NoClassDefFoundError absent) {
				}
			return found;
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("Cannot scan the mod's classes", e);
		}
	}
}
