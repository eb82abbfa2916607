// Stand-in for Minecraft 1.20.4: where vertices would be written (nothing is drawn), plain, for running the mod without the game.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
