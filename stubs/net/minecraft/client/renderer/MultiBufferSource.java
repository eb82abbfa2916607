// Stand-in for Minecraft 1.20.4: gives the buffer of a render type, plain, for running the mod without the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);
}
