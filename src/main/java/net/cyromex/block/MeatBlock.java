/*
 * Defines a plain decorative block with crimson hyphae map colour, coral block sounds and 0.8
 * strength; noOcclusion keeps neighbouring faces from being culled against it.
 */
package net.cyromex.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class MeatBlock extends Block {
        public MeatBlock() {
                super(BlockBehaviour.Properties.of()
                        .mapColor(MapColor.CRIMSON_HYPHAE).sound(SoundType.CORAL_BLOCK).strength(0.8F).noOcclusion());

        }
}
