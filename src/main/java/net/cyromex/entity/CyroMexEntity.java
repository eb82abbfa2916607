/*
 * Ravenous phase 0. It passes phase 0 to RavenousFase and uses attributi with 80 and 8. Unlike
 * phases 1 to 6, it hooks spawn finalisation to run CyroMexOnInitialEntitySpawnProcedure.
 */
package net.cyromex.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.cyromex.procedures.CyroMexOnInitialEntitySpawnProcedure;

public class CyroMexEntity extends RavenousFase {
	public CyroMexEntity(EntityType<CyroMexEntity> type, Level world) {
		super(type, world, 0);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributi(80, 8);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The parent's result is kept and returned unchanged. The procedure runs on an already
		// finalised entity and cannot alter the group data.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata, tag);
		CyroMexOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}
}
