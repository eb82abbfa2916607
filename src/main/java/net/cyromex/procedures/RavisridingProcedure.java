/*
 * Runs on every living-entity tick and applies shared upkeep, but only for the seven Ravenous
 * phase classes. It schedules a dismount 40 ticks after the entity starts riding, and lifts it two
 * blocks per tick while it is inside a wall and not aggressive. It counts ticks in despawnbitch
 * and discards the entity at 24000, then hands over to RavEchoEffectProcedure and
 * RavereactionsProcedure in that order. Every branch has the same body, and the instanceof chain
 * only picks the first matching class; state lives in the entity's persistent data.
 */
package net.cyromex.procedures;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.cyromex.CyroMexMod;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.Cyromex5Entity;

@Mod.EventBusSubscriber
public class RavisridingProcedure {
	/**
	 * Fires for every living entity each tick; the class checks below filter it down to the
	 * Ravenous phases.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Takes the position at the start of the tick; these x, y, z values are reused later for
		// the wall teleport.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for other procedures that want the same upkeep without an event; it passes null
	 * as the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Living entities that match none of the seven classes fall through every branch and are
		// left untouched.
		if ((entity instanceof CyroMexEntity)) {
			if (entity.isPassenger()) {
				// ridinglock makes the dismount get queued once per ride instead of once per tick
				// while mounted.
				if (entity.getPersistentData().getDouble("ridinglock") == 0) {
					entity.getPersistentData().putDouble("ridinglock", 1);
					// Also sets screechlockin, the same flag RavUrloComune.mettiInCoda sets before
					// starting a phase screech.
					entity.getPersistentData().putDouble("screechlockin", 1);
					// The queued stopRiding captures this entity and runs after 40 ticks
					// regardless of what happens in between.
					CyroMexMod.queueServerWork(40, () -> {
						entity.stopRiding();
					});
				}
			} else {
				// Clearing the lock on every unmounted tick rearms it, so the next time the entity
				// mounts, a new dismount is queued.
				entity.getPersistentData().putDouble("ridinglock", 0);
			}
			// Only entities with aggro exactly 0 are pushed out of walls; with any other aggro
			// they stay inside.
			if (entity.isInWall() && entity.getPersistentData().getDouble("aggro") == 0) {
				{
					Entity _ent = entity;

					// x and z are the tick-start coordinates, so only height changes; if the
					// entity is still in a wall next tick it rises another two blocks, repeating
					// until free.
					_ent.teleportTo(x, (entity.getY() + 2), z);

					// teleportTo already moves the entity; the extra connection teleport only
					// applies when the ticking entity is a ServerPlayer.
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, (entity.getY() + 2), z, _ent.getYRot(), _ent.getXRot());

				}
				// Sets the damage-immunity window to 20 ticks, refreshed on every tick spent
				// inside a wall.
				entity.invulnerableTime = 20;
			}
			// Counts every tick this handler runs for the entity. Nothing resets it.
			entity.getPersistentData().putDouble("despawnbitch", (entity.getPersistentData().getDouble("despawnbitch") + 1));
			// 24000 ticks is twenty minutes at the normal 20 ticks per second.
			if (entity.getPersistentData().getDouble("despawnbitch") >= 24000) {
				// discard removes the entity without a death, so no death handling runs for it.
				if (!entity.level().isClientSide())
					entity.discard();
			}
			// Echo and reactions still run on the tick the entity is discarded, and the echo
			// always runs first.
			RavEchoEffectProcedure.execute(world, entity);
			RavereactionsProcedure.execute(world, x, y, z, entity);
		} else if ((entity instanceof CyroMex1Entity)) {
			if (entity.isPassenger()) {
				if (entity.getPersistentData().getDouble("ridinglock") == 0) {
					entity.getPersistentData().putDouble("ridinglock", 1);
					entity.getPersistentData().putDouble("screechlockin", 1);
					CyroMexMod.queueServerWork(40, () -> {
						entity.stopRiding();
					});
				}
			} else {
				entity.getPersistentData().putDouble("ridinglock", 0);
			}
			if (entity.isInWall() && entity.getPersistentData().getDouble("aggro") == 0) {
				{
					Entity _ent = entity;

					_ent.teleportTo(x, (entity.getY() + 2), z);

					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, (entity.getY() + 2), z, _ent.getYRot(), _ent.getXRot());

				}
				entity.invulnerableTime = 20;
			}
			entity.getPersistentData().putDouble("despawnbitch", (entity.getPersistentData().getDouble("despawnbitch") + 1));
			if (entity.getPersistentData().getDouble("despawnbitch") >= 24000) {
				if (!entity.level().isClientSide())
					entity.discard();
			}
			RavEchoEffectProcedure.execute(world, entity);
			RavereactionsProcedure.execute(world, x, y, z, entity);
		} else if ((entity instanceof CyroMex2Entity)) {
			if (entity.isPassenger()) {
				if (entity.getPersistentData().getDouble("ridinglock") == 0) {
					entity.getPersistentData().putDouble("ridinglock", 1);
					entity.getPersistentData().putDouble("screechlockin", 1);
					CyroMexMod.queueServerWork(40, () -> {
						entity.stopRiding();
					});
				}
			} else {
				entity.getPersistentData().putDouble("ridinglock", 0);
			}
			if (entity.isInWall() && entity.getPersistentData().getDouble("aggro") == 0) {
				{
					Entity _ent = entity;

					_ent.teleportTo(x, (entity.getY() + 2), z);

					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, (entity.getY() + 2), z, _ent.getYRot(), _ent.getXRot());

				}
				entity.invulnerableTime = 20;
			}
			entity.getPersistentData().putDouble("despawnbitch", (entity.getPersistentData().getDouble("despawnbitch") + 1));
			if (entity.getPersistentData().getDouble("despawnbitch") >= 24000) {
				if (!entity.level().isClientSide())
					entity.discard();
			}
			RavEchoEffectProcedure.execute(world, entity);
			RavereactionsProcedure.execute(world, x, y, z, entity);
		} else if ((entity instanceof CyroMex3Entity)) {
			if (entity.isPassenger()) {
				if (entity.getPersistentData().getDouble("ridinglock") == 0) {
					entity.getPersistentData().putDouble("ridinglock", 1);
					entity.getPersistentData().putDouble("screechlockin", 1);
					CyroMexMod.queueServerWork(40, () -> {
						entity.stopRiding();
					});
				}
			} else {
				entity.getPersistentData().putDouble("ridinglock", 0);
			}
			if (entity.isInWall() && entity.getPersistentData().getDouble("aggro") == 0) {
				{
					Entity _ent = entity;

					_ent.teleportTo(x, (entity.getY() + 2), z);

					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, (entity.getY() + 2), z, _ent.getYRot(), _ent.getXRot());

				}
				entity.invulnerableTime = 20;
			}
			entity.getPersistentData().putDouble("despawnbitch", (entity.getPersistentData().getDouble("despawnbitch") + 1));
			if (entity.getPersistentData().getDouble("despawnbitch") >= 24000) {
				if (!entity.level().isClientSide())
					entity.discard();
			}
			RavEchoEffectProcedure.execute(world, entity);
			RavereactionsProcedure.execute(world, x, y, z, entity);
		} else if ((entity instanceof CyroMex4Entity)) {
			if (entity.isPassenger()) {
				if (entity.getPersistentData().getDouble("ridinglock") == 0) {
					entity.getPersistentData().putDouble("ridinglock", 1);
					entity.getPersistentData().putDouble("screechlockin", 1);
					CyroMexMod.queueServerWork(40, () -> {
						entity.stopRiding();
					});
				}
			} else {
				entity.getPersistentData().putDouble("ridinglock", 0);
			}
			if (entity.isInWall() && entity.getPersistentData().getDouble("aggro") == 0) {
				{
					Entity _ent = entity;

					_ent.teleportTo(x, (entity.getY() + 2), z);

					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, (entity.getY() + 2), z, _ent.getYRot(), _ent.getXRot());

				}
				entity.invulnerableTime = 20;
			}
			entity.getPersistentData().putDouble("despawnbitch", (entity.getPersistentData().getDouble("despawnbitch") + 1));
			if (entity.getPersistentData().getDouble("despawnbitch") >= 24000) {
				if (!entity.level().isClientSide())
					entity.discard();
			}
			RavEchoEffectProcedure.execute(world, entity);
			RavereactionsProcedure.execute(world, x, y, z, entity);
		} else if ((entity instanceof Cyromex5Entity)) {
			if (entity.isPassenger()) {
				if (entity.getPersistentData().getDouble("ridinglock") == 0) {
					entity.getPersistentData().putDouble("ridinglock", 1);
					entity.getPersistentData().putDouble("screechlockin", 1);
					CyroMexMod.queueServerWork(40, () -> {
						entity.stopRiding();
					});
				}
			} else {
				entity.getPersistentData().putDouble("ridinglock", 0);
			}
			if (entity.isInWall() && entity.getPersistentData().getDouble("aggro") == 0) {
				{
					Entity _ent = entity;

					_ent.teleportTo(x, (entity.getY() + 2), z);

					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, (entity.getY() + 2), z, _ent.getYRot(), _ent.getXRot());

				}
				entity.invulnerableTime = 20;
			}
			entity.getPersistentData().putDouble("despawnbitch", (entity.getPersistentData().getDouble("despawnbitch") + 1));
			if (entity.getPersistentData().getDouble("despawnbitch") >= 24000) {
				if (!entity.level().isClientSide())
					entity.discard();
			}
			RavEchoEffectProcedure.execute(world, entity);
			RavereactionsProcedure.execute(world, x, y, z, entity);
		} else if ((entity instanceof CyroMex6Entity)) {
			if (entity.isPassenger()) {
				if (entity.getPersistentData().getDouble("ridinglock") == 0) {
					entity.getPersistentData().putDouble("ridinglock", 1);
					entity.getPersistentData().putDouble("screechlockin", 1);
					CyroMexMod.queueServerWork(40, () -> {
						entity.stopRiding();
					});
				}
			} else {
				entity.getPersistentData().putDouble("ridinglock", 0);
			}
			if (entity.isInWall() && entity.getPersistentData().getDouble("aggro") == 0) {
				{
					Entity _ent = entity;

					_ent.teleportTo(x, (entity.getY() + 2), z);

					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, (entity.getY() + 2), z, _ent.getYRot(), _ent.getXRot());

				}
				entity.invulnerableTime = 20;
			}
			entity.getPersistentData().putDouble("despawnbitch", (entity.getPersistentData().getDouble("despawnbitch") + 1));
			if (entity.getPersistentData().getDouble("despawnbitch") >= 24000) {
				if (!entity.level().isClientSide())
					entity.discard();
			}
			RavEchoEffectProcedure.execute(world, entity);
			RavereactionsProcedure.execute(world, x, y, z, entity);
		}
	}
}
