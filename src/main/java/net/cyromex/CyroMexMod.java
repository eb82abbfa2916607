/*
 * Entry point of the mod. The constructor puts this object on the NeoForge game bus so that its
 * tick handler receives server ticks, and hands each content registry to the mod bus. It also
 * keeps a static countdown queue that any code can add to through queueServerWork. At the END
 * phase of each server tick, the handler counts every entry down by one and runs the entries that
 * have reached zero.
 */
package net.cyromex;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TickEvent;
import net.cyromex.init.CyroMexModBlockEntities;
import net.cyromex.init.CyroMexModBlocks;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.init.CyroMexModItems;
import net.cyromex.init.CyroMexModMobEffects;
import net.cyromex.init.CyroMexModParticleTypes;
import net.cyromex.init.CyroMexModSounds;
import net.cyromex.init.CyroMexModTabs;
import net.cyromex.procedures.LettureDelRavenous;

@Mod("the_ravenous")
public class CyroMexMod {
	/**
	 * The registries are attached here, during mod construction, so their entries are created
	 * before the game looks them up.
	 */
	public CyroMexMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		CyroMexModSounds.REGISTRY.register(modEventBus);
		CyroMexModBlocks.REGISTRY.register(modEventBus);
		CyroMexModBlockEntities.REGISTRY.register(modEventBus);
		CyroMexModItems.REGISTRY.register(modEventBus);
		CyroMexModEntities.REGISTRY.register(modEventBus);
		CyroMexModTabs.REGISTRY.register(modEventBus);
		CyroMexModMobEffects.REGISTRY.register(modEventBus);
		CyroMexModParticleTypes.REGISTRY.register(modEventBus);
		// Il bio-scanner è facoltativo: ci si aggancia solo se è caricato.
		if (ModList.get().isLoaded("bioscanner"))
			LettureDelRavenous.agganciaAlloScanner();
	}

	/**
	 * Each entry pairs an action with its remaining ticks. The concurrent queue lets work be added
	 * while the tick handler is iterating over it.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/** Runs the action at the END of the tick-th server tick from now. */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase counts down. The first END after queuing lowers the count, so a delay
		// of 1, 0 or a negative number runs at that same END, because the check is <= 0.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0)
					actions.add(work);
			});
			// Actions run only after the count-down pass has finished, so work that an action
			// queues is not counted down in this pass.
			actions.forEach(e -> e.getKey().run());
			// Entries still above zero stay in the queue with their lowered count.
			workQueue.removeAll(actions);
		}
	}
}
