/*
 * Registers one creative inventory tab for the mod, titled through a translation key and shown
 * with the trophy block as its icon. Its display callback adds the mod's items and spawn eggs in a
 * fixed sequence, which is the order they appear in the tab.
 */
package net.cyromex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CyroMexModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "the_ravenous");
	/**
	 * Both the icon supplier and the display lambda run later, after blocks and items are
	 * registered, so their get() calls resolve; calling them when the class loads would fail.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> THE_RAVENOUS_TAB = REGISTRY.register("the_ravenous_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.the_ravenous.the_ravenous_tab")).icon(() -> new ItemStack(CyroMexModBlocks.RAVENOUS_TROPHY.get())).displayItems((parameters, tabData) -> {
				tabData.accept(CyroMexModItems.MEAT_BLOCK.get());
				// Blocks are added through asItem() because the tab holds item stacks.
				tabData.accept(CyroMexModBlocks.RAV_EGG.get().asItem());
				tabData.accept(CyroMexModBlocks.RAVENOUS_TROPHY.get().asItem());
				tabData.accept(CyroMexModItems.SCREECHER_ECHOLOCATION_ORGAN.get());
				tabData.accept(CyroMexModItems.THE_RAVENOUS_ECHOLOCATION_ORGAN.get());
				tabData.accept(CyroMexModItems.ANTI_RAVENOUS.get());
				// The spawn eggs follow the numbered variants in order, then the screecher, the
				// grub phases 0 to 2, and the baby.
				tabData.accept(CyroMexModItems.THE_RAVENOUS_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.THE_RAVENOUS_1_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.THE_RAVENOUS_2_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.THE_RAVENOUS_3_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.THE_RAVENOUS_4_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.THE_RAVENOUS_5_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.THE_RAVENOUS_6_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.THE_SCREECHER_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.GRUB_PHASE_0_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.GRUB_PHASE_1_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.GRUB_PHASE_2_SPAWN_EGG.get());
				tabData.accept(CyroMexModItems.BABY_RAVENOUS_SPAWN_EGG.get());
			}).build());
}
