// Stand-in for Minecraft 1.20.4 with NeoForge 20.4: a creative tab with its title, icon and entries in order, plain, for running the mod without the game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final DisplayItemsGenerator displayItemsGenerator;
	private List<ItemStack> displayItems;

	private CreativeModeTab(DisplayItemsGenerator generator) {
		this.displayItemsGenerator = generator;
	}

	public static Builder builder() { return new Builder(); }

	/** Asks the generator for the entries; the same item (with the same tags) twice is an error, as in the game. */
	public void buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> items = new ArrayList<>();
		displayItemsGenerator.accept(parameters, (stack, visibility) -> {
			for (ItemStack s : items)
				if (ItemStack.isSameItemSameTags(s, stack))
					throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a creative tab");
			items.add(stack);
		});
		displayItems = items;
	}

	/** The entries in the order they were accepted (built on first use if not built yet). */
	public Collection<ItemStack> getDisplayItems() {
		if (displayItems == null)
			buildContents(new ItemDisplayParameters(false));
		return displayItems;
	}

	public record ItemDisplayParameters(boolean hasPermissions) {}

	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS
	}

	public interface Output {
		void accept(ItemStack stack, TabVisibility visibility);

		default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }

		default void accept(ItemLike item) { accept(new ItemStack(item)); }

	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public static class Builder {
		private DisplayItemsGenerator generator = (p, o) -> {
		};

		public Builder title(Component title) { return this; }

		public Builder icon(Supplier<ItemStack> icon) { return this; }

		public Builder displayItems(DisplayItemsGenerator g) {
			generator = g;
			return this;
		}

		public CreativeModeTab build() { return new CreativeModeTab(generator); }
	}
}
