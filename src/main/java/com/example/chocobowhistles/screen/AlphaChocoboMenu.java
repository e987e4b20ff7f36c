/*
 * Trading menu tied to one alpha chocobo. A row of nine display-only offer slots, three of them
 * holding renamed icons, sits above the player's inventory and hotbar. Clicking one of the three
 * offers tries to buy the matching whistle for 100 of the icon item. Payment is taken from the
 * player's inventory, the whistle is handed over, and the menu closes. Other offer slots ignore
 * clicks, and other indices go to the default handling. The menu stays valid only while the
 * chocobo passes m_6084_ and m_20280_ to the player is at most 64.0.
 */
package com.example.chocobowhistles.screen;

import com.example.chocobowhistles.entity.AlphaChocoboEntity;
import com.example.chocobowhistles.item.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AlphaChocoboMenu extends AbstractContainerMenu {
    /**
     * Nine offer slots fill one 9-wide row at x = 8 + i*18.
     */
    private static final int MENU_SIZE = 9;
    /**
     * The offers are added first, so these container indices are also the menu slot indices
     * checked in m_150399_.
     */
    private static final int YELLOW_SLOT = 2;
    private static final int WHITE_SLOT = 4;
    private static final int BLACK_SLOT = 6;

    private final Container menuInventory;
    private final AlphaChocoboEntity alphaChocobo;

    /**
     * Slots are added in a fixed order: menu indices 0-8 are offers, 9-35 are the player's three
     * inventory rows, and 36-44 are the hotbar. The click handler depends on 0-8 being the offers.
     */
    public AlphaChocoboMenu(int syncId, Inventory playerInventory, AlphaChocoboEntity alphaChocobo) {
        super(MenuType.f_39957_, syncId);
        this.alphaChocobo = alphaChocobo;
        // A new container is made for each menu, so each viewer gets separate display copies of
        // the offers.
        this.menuInventory = new SimpleContainer(MENU_SIZE);

        populateMenu();
        menuInventory.m_5856_(playerInventory.f_35978_);

        for (int i = 0; i < MENU_SIZE; i++) {
            final int slotIndex = i;
            // Offer slots are display-only; only the three offers are shown
            m_38897_(new Slot(menuInventory, i, 8 + i * 18, 18) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return false;
                }

                @Override
                public boolean m_8010_(Player player) {
                    return false;
                }

                @Override
                public boolean m_6659_() {
                    // Only slots 2, 4 and 6 return true here. The other six stay in the menu and
                    // still reach the click handler, which ignores them.
                    return slotIndex == YELLOW_SLOT || slotIndex == WHITE_SLOT || slotIndex == BLACK_SLOT;
                }
            });
        }

        int inventoryY = 50;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The player inventory index is col + row*9 + 9, e.g. row 1, col 3 gives 21, at x
                // = 8 + 54 = 62 and y = 50 + 18 = 68.
                m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, inventoryY + row * 18));
            }
        }

        // Player inventory indices 0-8 sit at y 108, below the three rows at y 50, 68 and 86.
        for (int slot = 0; slot < 9; slot++) {
            m_38897_(new Slot(playerInventory, slot, 8 + slot * 18, 108));
        }
    }

    private void populateMenu() {
        // Each offer's icon is the same item charged as payment in m_150399_, so the icon and the
        // price must change together.
        menuInventory.m_6836_(YELLOW_SLOT, createOffer(Items.f_42616_, "menu.chocobowhistles.offer.yellow"));
        menuInventory.m_6836_(WHITE_SLOT, createOffer(Items.f_42415_, "menu.chocobowhistles.offer.white"));
        menuInventory.m_6836_(BLACK_SLOT, createOffer(Items.f_42792_, "menu.chocobowhistles.offer.black"));
    }

    /**
     * Only the display name is set, from the translation key, on a new stack of the icon item.
     */
    private static ItemStack createOffer(Item icon, String translationKey) {
        ItemStack stack = new ItemStack(icon);
        stack.m_41714_(Component.m_237115_(translationKey));
        return stack;
    }

    /**
     * Returns the same constant for every slot and moves nothing.
     */
    @Override
    public ItemStack m_7648_(Player player, int slot) {
        return ItemStack.f_41583_;
    }

    /**
     * Slots 2, 4 and 6 start a purchase and return without calling super, so the icons are never
     * picked up. Offer indices 0-8 are then swallowed, and negative indices and player slots go to
     * super.
     */
    @Override
    public void m_150399_(int slotIndex, int button, ClickType clickType, Player player) {
        if (slotIndex == YELLOW_SLOT) {
            // All three offers cost 100 and share the success key. Only the payment item, reward
            // and failure key differ.
            attemptPurchase(player, Items.f_42616_, 100, ModItems.yellowStack(), "message.chocobowhistles.alpha.accepted", "message.chocobowhistles.alpha.not_enough.emerald");
            return;
        }
        if (slotIndex == WHITE_SLOT) {
            attemptPurchase(player, Items.f_42415_, 100, ModItems.whiteStack(), "message.chocobowhistles.alpha.accepted", "message.chocobowhistles.alpha.not_enough.diamond");
            return;
        }
        if (slotIndex == BLACK_SLOT) {
            attemptPurchase(player, Items.f_42792_, 100, ModItems.blackStack(), "message.chocobowhistles.alpha.accepted", "message.chocobowhistles.alpha.not_enough.debris");
            return;
        }
        if (slotIndex >= 0 && slotIndex < MENU_SIZE) {
            return;
        }
        super.m_150399_(slotIndex, button, clickType, player);
    }

    private void attemptPurchase(Player player, Item paymentItem, int cost, ItemStack reward, String successKey, String failureKey) {
        // A chocobo that fails m_6084_ closes the menu before anything is charged.
        if (!alphaChocobo.m_6084_()) {
            closeForPlayer(player);
            return;
        }

        // The full amount is checked before any removal, so a failed purchase leaves the inventory
        // untouched.
        if (!hasItems(player.m_150109_(), paymentItem, cost)) {
            player.m_5661_(Component.m_237115_(failureKey), true);
            return;
        }

        consumeItems(player.m_150109_(), paymentItem, cost);
        // When m_36054_ returns false, the reward is passed to m_36176_ instead.
        if (!player.m_150109_().m_36054_(reward)) {
            player.m_36176_(reward, false);
        }

        player.m_5661_(Component.m_237115_(successKey), true);
        closeForPlayer(player);
    }

    private static void closeForPlayer(Player player) {
        player.m_6915_();
    }

    /**
     * Sums the counts of matching stacks over every slot and returns as soon as the total covers
     * the amount. For example, with stacks of 64 and 40 and a cost of 100, remaining goes 100 → 36
     * → -4, so it returns true at the second stack.
     */
    private static boolean hasItems(Inventory inventory, Item item, int amount) {
        int remaining = amount;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_150930_(item)) {
                remaining -= stack.m_41613_();
                if (remaining <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes min(count, remaining) from each matching slot in index order. In the 64 + 40 example
     * it empties the first stack and takes 36 from the second, leaving 4. m_6596_ is called once
     * after the loop.
     */
    private static void consumeItems(Inventory inventory, Item item, int amount) {
        int remaining = amount;
        for (int i = 0; i < inventory.m_6643_() && remaining > 0; i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_150930_(item)) {
                int removed = Math.min(stack.m_41613_(), remaining);
                stack.m_41774_(removed);
                remaining -= removed;
            }
        }
        inventory.m_6596_();
    }

    @Override
    public boolean m_6875_(Player player) {
        // Both conditions must hold: the chocobo passes m_6084_, and m_20280_ to it is at most
        // 64.0.
        return alphaChocobo.m_6084_() && player.m_20280_(alphaChocobo) <= 64.0D;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // The offer container is passed the closing player after super runs.
        menuInventory.m_5785_(player);
    }
}
