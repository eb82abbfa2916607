/*
 * Emits one echolocation pulse when a Ravenous entity's echolock flag is 0 and its ravenousaggro
 * is 3 or 6. The pulse is a particle and a sound above the entity's head, and it then blocks
 * further pulses until a task queued through CyroMexMod.queueServerWork clears echolock 15 ticks
 * later. RavisridingProcedure calls this every tick for each Ravenous phase, so the lock is what
 * spaces the pulses out. Both branches have the same shape and differ only in particle, sound name
 * and height.
 */
package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.cyromex.CyroMexMod;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.Cyromex5Entity;
import net.cyromex.init.CyroMexModParticleTypes;

/**
 * ECOLOCALIZZATORE DEL RAVENOUS (tutte le fasi).
 *
 * Con ravenousaggro == 3 emette l'impulso normale (RAV_ECHO_NORMAL), con
 * ravenousaggro == 6 quello di allarme (RAV_ECHO_WARNING). Dopo ogni impulso
 * echolock resta a 1 per 15 tick.
 */
public class RavEchoEffectProcedure {

	/**
	 * Does nothing for a null entity, for any class outside the seven checked here, or when
	 * ravenousaggro is anything but exactly 3 or 6; a value such as 3.5 matches neither branch.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		// Phases 0 to 5 share a 3.2 block offset. Only CyroMex6Entity reaches the 4.2 block
		// branch below, so any new phase class must be added to one list or the other.
		if (entity instanceof CyroMexEntity || entity instanceof CyroMex2Entity || entity instanceof CyroMex3Entity || entity instanceof CyroMex4Entity
				|| entity instanceof Cyromex5Entity || entity instanceof CyroMex1Entity) {
			// FASI 0..5: impulso a 3.2 blocchi sopra i piedi
			if (entity.getPersistentData().getDouble("echolock") == 0) {
				// Example: aggro 3 on tick t sets echolock at once, so calls on the following
				// ticks skip this block until the queued reset writes 0 back after 15 ticks.
				if (entity.getPersistentData().getDouble("ravenousaggro") == 3) {
					entity.getPersistentData().putDouble("echolock", 1);
					// Particles are only spawned through ServerLevel; with count 1 and zero spread
					// and speed, exactly one particle appears at the head point.
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (CyroMexModParticleTypes.RAV_ECHO_NORMAL.get()), entity.getX(), entity.getY() + 3.2, entity.getZ(), 1, 0, 0, 0, 0);
					if (world instanceof Level _level) {
						// On the server, playSound with a null player sends the sound to every
						// nearby player; the client branch plays it only for the local listener,
						// with no distance delay.
						if (!_level.isClientSide()) {
							// BlockPos.containing floors the head point, so the sound is placed on
							// that block rather than at the exact coordinates.
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 3.2, entity.getZ()),
							BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:echolocation")), SoundSource.HOSTILE, 3, 1);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY() + 3.2, entity.getZ(),
							BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:echolocation")), SoundSource.HOSTILE, 3, 1, false);
						}
					}
					// The lambda captures this entity, so the reset clears the same entity's
					// echolock after the delay.
					CyroMexMod.queueServerWork(15, () -> entity.getPersistentData().putDouble("echolock", 0));
				}
				// This branch excludes the one above, since the value cannot be both 3 and 6, so
				// setting echolock after the effects here behaves the same as setting it first.
				if (entity.getPersistentData().getDouble("ravenousaggro") == 6) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (CyroMexModParticleTypes.RAV_ECHO_WARNING.get()), entity.getX(), entity.getY() + 3.2, entity.getZ(), 1, 0, 0, 0, 0);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 3.2, entity.getZ()),
							BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:red_echolocation")), SoundSource.HOSTILE, 3, 1);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY() + 3.2, entity.getZ(),
							BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:red_echolocation")), SoundSource.HOSTILE, 3, 1, false);
						}
					}
					entity.getPersistentData().putDouble("echolock", 1);
					CyroMexMod.queueServerWork(15, () -> entity.getPersistentData().putDouble("echolock", 0));
				}
			}
		} else {
			// FASE 6: stesso impulso, ma a 4.2 blocchi sopra i piedi

			if (entity instanceof CyroMex6Entity) {
				// Same lock and timing as phases 0 to 5; only the 4.2 offset differs.
				if (entity.getPersistentData().getDouble("echolock") == 0) {
					if (entity.getPersistentData().getDouble("ravenousaggro") == 3) {
						entity.getPersistentData().putDouble("echolock", 1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (CyroMexModParticleTypes.RAV_ECHO_NORMAL.get()), entity.getX(), entity.getY() + 4.2, entity.getZ(), 1, 0, 0, 0, 0);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 4.2, entity.getZ()),
								BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:echolocation")), SoundSource.HOSTILE, 3, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY() + 4.2, entity.getZ(),
								BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:echolocation")), SoundSource.HOSTILE, 3, 1, false);
							}
						}
						CyroMexMod.queueServerWork(15, () -> entity.getPersistentData().putDouble("echolock", 0));
					}
					// Warning pulse for phase 6, using RAV_ECHO_WARNING and red_echolocation like
					// the 3.2 branch.
					if (entity.getPersistentData().getDouble("ravenousaggro") == 6) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (CyroMexModParticleTypes.RAV_ECHO_WARNING.get()), entity.getX(), entity.getY() + 4.2, entity.getZ(), 1, 0, 0, 0, 0);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 4.2, entity.getZ()),
								BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:red_echolocation")), SoundSource.HOSTILE, 3, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY() + 4.2, entity.getZ(),
								BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:red_echolocation")), SoundSource.HOSTILE, 3, 1, false);
							}
						}
						entity.getPersistentData().putDouble("echolock", 1);
						CyroMexMod.queueServerWork(15, () -> entity.getPersistentData().putDouble("echolock", 0));
					}
				}
			}
		}
	}
}
