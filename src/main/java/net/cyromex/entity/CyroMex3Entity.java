/*
 * Ravenous phase 3. It passes phase 3 to RavenousFase and gets its attributes from attributi with
 * 140 and 14.
 */
package net.cyromex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class CyroMex3Entity extends RavenousFase {
	public CyroMex3Entity(EntityType<CyroMex3Entity> type, Level world) {
		super(type, world, 3);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributi(140, 14);
	}
}
