// Stand-in for Minecraft 1.20.4: the hand and armour slots of a living entity, plain, for running the mod without the game.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, HEAD
}
