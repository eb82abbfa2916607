// Stand-in for Minecraft 1.20.4 with NeoForge 20.4: a player, plain, for running the mod without the game.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	private final Abilities abilities = new Abilities();
	private final String name;
	// Stand-in: every message shown to this player, in order.
	public final List<Component> messages = new ArrayList<>();
	private int sleepCounter;

	// Stand-in: a player is made from its name, with the offline UUID that name gives.
	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	public abstract boolean isSpectator();

	public abstract boolean isCreative();

	public Abilities getAbilities() {
		return abilities;
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	@Override
	public float getEyeHeight() {
		return isCrouching() ? 1.27F : 1.62F;
	}

	@Override
	public SoundSource getSoundSource() {
		return SoundSource.PLAYERS;
	}

	@Override
	public void tick() {
		sleepCounter = isSleeping() ? Math.min(100, sleepCounter + 1) : 0;
		super.tick();
	}

	public boolean isSleepingLongEnough() {
		return isSleeping() && sleepCounter >= 100;
	}

	@Override
	public boolean isInvulnerableTo(DamageSource source) {
		return super.isInvulnerableTo(source) || abilities.invulnerable;
	}

	@Override
	public boolean canBeSeenAsEnemy() {
		return !abilities.invulnerable && super.canBeSeenAsEnemy();
	}

	protected int getPermissionLevel() {
		// Fixed at 0 here; in the game it comes from the server's operator list.
		return 0;
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		messages.add(message);
	}

	// A right click on an entity: NeoForge's EntityInteract first, then the entity's own answer.
	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		if (isSpectator())
			return InteractionResult.PASS;
		PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
		if (event.isCanceled())
			return event.getCancellationResult();
		// The game then tries the held item on a living target if this passes; the stub does not.
		return target.interact(this, hand);
	}

	public void attack(Entity target) {
		if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled())
			return;
		// The game adds attack charge, criticals, sweeps, knockback and enchantments; this stub
		// deals plain attack damage.
		if (target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)))
			setLastHurtMob(target);
	}
}
