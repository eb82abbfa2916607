// Stand-in for Minecraft 1.20.4: the item renderer; as in the game, an item's model is custom-rendered when its model file
// (assets/<namespace>/models/item/<name>.json) has "parent": "builtin/entity", plain, for running the mod without the game.
package net.minecraft.client.renderer.entity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	private final BlockEntityWithoutLevelRenderer blockEntityRenderer = new BlockEntityWithoutLevelRenderer();

	/**
	 * Reads only the item's own model file and checks only its direct parent, ignoring level,
	 * entity, seed and overrides, unlike the game, which resolves the whole parent chain.
	 */
	public BakedModel getModel(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
		try (InputStream in = ItemRenderer.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json")) {
			JsonObject model = in == null ? new JsonObject() : GsonHelper.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			boolean custom = model.has("parent") && model.get("parent").getAsString().equals("builtin/entity");
			return () -> custom;
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the model of " + id, e);
		}
	}

	public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
		return blockEntityRenderer;
	}
}
