/*
 * Handles a kill by sourceentity: it adds to the killer's yum score according to the victim's
 * type. With a 25% chance it also pauses the killer and lays a RAV_EGG block nearby. The pause
 * holds the ravenousstop and ravewalk flags read by RavestopProcedure, Ravestop1Procedure and
 * RavestopwalkProcedure at 1 for 80 ticks: 40 before the egg and 40 after.
 */
package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.cyromex.CyroMexMod;
import net.cyromex.init.CyroMexModBlocks;

public class Ravkill1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double egg = 0;
		// "yum" cresce in base alla preda uccisa
		if (entity instanceof Player) {
			// Players add 15 and villagers 10; other victims that are not Animals add nothing.
			sourceentity.getPersistentData().putDouble("yum", (sourceentity.getPersistentData().getDouble("yum") + 15));
		} else if (entity instanceof Villager) {
			sourceentity.getPersistentData().putDouble("yum", (sourceentity.getPersistentData().getDouble("yum") + 10));
		} else if (entity instanceof Animal) {
			// Baby animals add 1 and adults 2; the else-if is the exact negation, so every Animal
			// gets one of the two.
			if (((entity instanceof LivingEntity _livEnt3 && _livEnt3.isBaby()))) {
				sourceentity.getPersistentData().putDouble("yum", (sourceentity.getPersistentData().getDouble("yum") + 1));
			} else if (!((entity instanceof LivingEntity _livEnt5 && _livEnt5.isBaby()))) {
				sourceentity.getPersistentData().putDouble("yum", (sourceentity.getPersistentData().getDouble("yum") + 2));
			}
		}
		egg = Mth.nextInt(RandomSource.create(), 1, 4);

		if (Math.random() < 0.25) {
			sourceentity.getPersistentData().putDouble("ravenousstop", 1);
			sourceentity.getPersistentData().putDouble("ravewalk", 1);
			CyroMexMod.queueServerWork(40, () -> {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.sniffer_egg.plop")), SoundSource.NEUTRAL, 1, 0.7f);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.sniffer_egg.plop")), SoundSource.NEUTRAL, 1, 0.7f, false);
					}
				}
				// The front spot uses the kill-time x and z moved one block along the killer's
				// current look direction, but the killer's Y as it is after the 40-tick delay.
				BlockPos davanti = BlockPos.containing((x + sourceentity.getLookAngle().x * 1), sourceentity.getY(), (z + sourceentity.getLookAngle().z * 1));
				BlockPos sottoIPiedi = BlockPos.containing(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ());
				// Falls back to the block at the killer's feet; if UovoDove.vaBene accepts neither
				// spot, no egg is placed.
				BlockPos dove = UovoDove.vaBene(world, davanti) ? davanti : (UovoDove.vaBene(world, sottoIPiedi) ? sottoIPiedi : null);
				if (dove != null)
					world.setBlock(dove, CyroMexModBlocks.RAV_EGG.get().defaultBlockState(), 3);
				// A second 40-tick delay, so the flags return to 0 forty ticks after the egg
				// attempt.
				CyroMexMod.queueServerWork(40, () -> {
					sourceentity.getPersistentData().putDouble("ravenousstop", 0);
					sourceentity.getPersistentData().putDouble("ravewalk", 0);
				});
			});
		}
	}
}
