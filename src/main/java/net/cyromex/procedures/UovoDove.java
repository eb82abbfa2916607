package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;

/**
 * Dove si può mettere un blocco uovo.
 */
public class UovoDove {

    private UovoDove() {}

    /** Vero se il blocco in 'dove' è sostituibile e quello sotto ha la faccia superiore solida. */
    public static boolean vaBene(LevelAccessor mondo, BlockPos dove) {
        // A null world or position always answers false.
        if (mondo == null || dove == null) return false;
        if (!mondo.getBlockState(dove).canBeReplaced()) return false;

        // The block in place must be replaceable, and the one below must hold the egg on its top
        // face.
        return mondo.getBlockState(dove.below()).isFaceSturdy(mondo, dove.below(), Direction.UP);
    }
}
