// Stand-in for NeoForge 20.4: an item's client extensions (its custom renderer), plain, for running the mod without the game.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
	default BlockEntityWithoutLevelRenderer getCustomRenderer() {
		return Minecraft.getInstance().getItemRenderer().getBlockEntityRenderer();
	}
}
