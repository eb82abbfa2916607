/*
 * The same pattern for phase 2: a GrubEntity with texture key grub_phase_2, plus a phase-specific
 * procedure run on itself when its spawn is finalized.
 */
package net.cyromex.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.cyromex.procedures.GrubPhase2OnInitialEntitySpawnProcedure;

public class GrubPhase2Entity extends GrubEntity {
	public GrubPhase2Entity(EntityType<GrubPhase2Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public String getTexture() {
		return "grub_phase_2";
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// As in phase 1, super.finalizeSpawn completes before the procedure runs, and its returned
		// group data passes through untouched.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata, tag);
		GrubPhase2OnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}
}
