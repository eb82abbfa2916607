// Stand-in for Minecraft 1.20.4: who runs a command, where and with which permission; feedback is recorded, plain, for running the mod without the game.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final ServerLevel level;
	private final Vec3 position;
	private final int permissionLevel;
	@Nullable
	private final Entity entity;
	/** Every sendSuccess, in order. */
	public final List<Component> messages = new ArrayList<>();
	/** Every sendFailure, in order. */
	public final List<Component> errors = new ArrayList<>();

	/** The source of a player typing a command: its level, position and permission level. */
	public CommandSourceStack(ServerPlayer player) {
		this.level = player.serverLevel();
		this.position = player.position();
		this.permissionLevel = player.getPermissionLevel();
		this.entity = player;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	public Vec3 getPosition() {
		return position;
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		messages.add(message.get());
	}

	public void sendFailure(Component message) {
		errors.add(message);
	}
}
