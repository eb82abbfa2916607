/*
 * Registers the operator-only, argument-less command RavenousHeartSound_true, which passes the
 * source's level and entity to RavHearttrueProcedure.execute. When the source has no entity, as
 * with the server console, a fake player for the server level is used instead.
 */
package net.cyromex.command;

import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.cyromex.procedures.RavHearttrueProcedure;

@Mod.EventBusSubscriber
public class RavheartcommandtrueCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("RavenousHeartSound_true").requires(s -> s.hasPermission(2)).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().getPosition().x();
			double y = arguments.getSource().getPosition().y();
			double z = arguments.getSource().getPosition().z();
			Entity entity = arguments.getSource().getEntity();
			// The fake player is used only on a ServerLevel; otherwise entity can still be null
			// when it is passed on.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.getDirection();
			RavHearttrueProcedure.execute(world, entity);
			// Always reports 0 as the command result, whatever the procedure did.
			return 0;
		}));
	}
}
