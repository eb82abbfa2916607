/*
 * A GrubEntity variant whose only change is the texture key it reports, grub_phase_0.
 */
package net.cyromex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GrubPhase0Entity extends GrubEntity {
	public GrubPhase0Entity(EntityType<GrubPhase0Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public String getTexture() {
		return "grub_phase_0";
	}
}
