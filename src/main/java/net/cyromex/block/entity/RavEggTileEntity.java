/*
 * Hatching counter for a placed egg, advanced once per server tick by the block's ticker through
 * cova. The world-wide EggSpeed value sets how long each round lasts. The plain attesa field
 * counts ticks within the current round. The number of finished rounds and the game time of the
 * last one are kept in persistent data, so both survive saving. After ten rounds the block is
 * removed and UovoSceltaRamoProcedure runs at its coordinates.
 */
package net.cyromex.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.cyromex.init.CyroMexModBlockEntities;
import net.cyromex.network.CyroMexModVariables;
import net.cyromex.procedures.UovoSceltaRamoProcedure;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * L'uovo si schiude dopo GIRI_SCHIUSA giri; ogni giro dura 600 / EggSpeed tick.
 * "hatch" e "hatchTempo" li legge anche il bio-scanner (LettureDelRavenous).
 */
public class RavEggTileEntity extends BlockEntity implements GeoBlockEntity {
	private static final int GIRI_SCHIUSA = 10;
	private static final int GIRO_BASE = 600;

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/** Tick passati nel giro in corso. */
	private int attesa;

	public RavEggTileEntity(BlockPos pos, BlockState state) {
		super(CyroMexModBlockEntities.RAV_EGG.get(), pos, state);
	}

	public static void cova(Level mondo, BlockPos pos, RavEggTileEntity uovo) {
		// EggSpeed is read on every call, so a change takes effect in the middle of a round.
		double velocita = CyroMexModVariables.MapVariables.get(mondo).EggSpeed;
		// A velocita' 0 l'uovo resta fermo, e il segno della cova va avanti con l'orologio.
		if (velocita <= 0) {
			if (uovo.getPersistentData().getDouble("hatchTempo") > 0)
				uovo.getPersistentData().putDouble("hatchTempo", mondo.getGameTime() - uovo.attesa);
			return;
		}
		// Round length in ticks. Speed 1 gives 600 and speed 2 gives 300. A speed of 0.5 is raised
		// to 1, giving 600. A speed of 1000 gives 0.6, which the outer max lifts to 1.
		int giro = (int) Math.max(1, GIRO_BASE / Math.max(1.0, velocita));
		// The pre-increment ends the round on the tick that attesa reaches the length, for example
		// the 300th call at speed 2.
		if (++uovo.attesa < giro)
			return;
		uovo.attesa = 0;
		CompoundTag dati = uovo.getPersistentData();
		double fatti = dati.getDouble("hatch") + 1;
		dati.putDouble("hatch", fatti);
		dati.putDouble("hatchTempo", mondo.getGameTime());
		// Ten finished rounds are needed, which is 6000 ticks at speed 1.
		if (fatti < GIRI_SCHIUSA)
			return;
		// Removing the block also drops this block entity and its data, so nothing here may be
		// read after this line.
		mondo.removeBlock(pos, false);
		UovoSceltaRamoProcedure.execute(mondo, pos.getX(), pos.getY(), pos.getZ());
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "movimento", 0, state -> state.setAndContinue(RawAnimation.begin().thenLoop("animation.egg.idle"))));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
