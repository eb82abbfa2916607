/*
 * Handles a death at x, y, z: plays the screechscream sound, may grant the screech_kill
 * advancement to the killer, and may drop an echolocation organ. Nothing happens when either the
 * dying entity or the source entity is null, so a death with no source entity gets no sound and no
 * drop. The advancement step runs only when the dying entity's persistent abilityblock value is 1.
 */
package net.cyromex.procedures;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.cyromex.init.CyroMexModItems;

public class MiniRavEntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The death scream: from the server to the players around, or as a local sound on the client.
		if (world instanceof Level _level) {
			// The server passes a null player so nearby players hear it; the client plays it
			// locally instead, both at volume 1 and pitch 0.5.
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:screechscream")), SoundSource.HOSTILE, 1, 0.5f);
			} else {
				_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:screechscream")), SoundSource.HOSTILE, 1, 0.5f, false);
			}
		}
		if (entity.getPersistentData().getDouble("abilityblock") == 1) {
			// Only a player killer who has not yet completed screech_kill gets past here; awarding
			// every remaining criterion completes it.
			if (sourceentity instanceof Player && !(sourceentity instanceof ServerPlayer _plr3 && _plr3.level() instanceof ServerLevel
					&& _plr3.getAdvancements().getOrStartProgress(_plr3.server.getAdvancements().get(new ResourceLocation("the_ravenous:screech_kill"))).isDone())) {
				if (sourceentity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(new ResourceLocation("the_ravenous:screech_kill"));
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// Drops on about seven deaths in ten, spawned only on the server with a 10-tick pickup
		// delay.
		if (Math.random() < 0.7) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CyroMexModItems.SCREECHER_ECHOLOCATION_ORGAN.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
	}
}
