/*
 * Registers three whistle items, one per ChocoboVariant, and an alpha chocobo spawn egg in a
 * deferred item register. When the creative-tab contents event fires, the whistles go into one tab
 * and the egg into another. It also provides helpers that build new stacks of each whistle. The
 * helpers call get() on the registry objects, so they work only after item registration has
 * completed. AlphaChocoboMenu uses them as trade rewards.
 */
package com.example.chocobowhistles.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    private ModItems() {
    }

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "chocobowhistles");

    /**
     * The three whistles differ only in the variant passed to WhistleItem, which forwards it to
     * queueSummon.
     */
    public static final RegistryObject<Item> YELLOW_CHOCOBO_WHISTLE = ITEMS.register(
            "yellow_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.YELLOW, new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> WHITE_CHOCOBO_WHISTLE = ITEMS.register(
            "white_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.WHITE, new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> BLACK_CHOCOBO_WHISTLE = ITEMS.register(
            "black_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.BLACK, new Item.Properties().m_41487_(1))
    );

    /**
     * The egg uses default properties, unlike the whistles.
     */
    public static final RegistryObject<Item> ALPHA_CHOCOBO_SPAWN_EGG = ITEMS.register(
            "alpha_chocobo_spawn_egg",
            () -> new AlphaChocoboSpawnEggItem(new Item.Properties())
    );

    /**
     * The two tab checks are independent ifs that compare keys by reference. The whistles go to
     * one tab, the egg to the other, and any other tab gets nothing.
     */
    public static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(YELLOW_CHOCOBO_WHISTLE.get());
            event.m_246326_(WHITE_CHOCOBO_WHISTLE.get());
            event.m_246326_(BLACK_CHOCOBO_WHISTLE.get());
        }
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.m_246326_(ALPHA_CHOCOBO_SPAWN_EGG.get());
        }
    }

    /**
     * Each call builds a new stack, so callers can give it to a player without sharing it with
     * other calls.
     */
    public static ItemStack yellowStack() {
        return new ItemStack(YELLOW_CHOCOBO_WHISTLE.get());
    }

    public static ItemStack whiteStack() {
        return new ItemStack(WHITE_CHOCOBO_WHISTLE.get());
    }

    public static ItemStack blackStack() {
        return new ItemStack(BLACK_CHOCOBO_WHISTLE.get());
    }
}
