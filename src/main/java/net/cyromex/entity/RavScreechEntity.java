package net.cyromex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Rav Scream: l'onda di un urlo. Resta dove nasce per la durata di
 * ravenous_screechAnimation.idle e poi sparisce.
 */
public class RavScreechEntity extends Mob {
	/** 1.625 s a 20 tick al secondo, arrotondato per eccesso. */
	private static final int DURATA = 33;

	private int vita;

	public RavScreechEntity(EntityType<RavScreechEntity> type, Level world) {
		super(type, world);
		setNoAi(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes();
	}

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide() && ++vita >= DURATA)
			discard();
	}
}
