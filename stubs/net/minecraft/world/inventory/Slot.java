// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Wraps one container slot; unlike Minecraft's Slot it drops the x and y it is given.
 */
public class Slot {
    public final Container container;
    public final int slot;
    // Its number in the menu, set by addSlot.
    public int index;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public ItemStack getItem() {
        return this.container.m_8020_(this.slot);
    }

    public void set(ItemStack stack) {
        this.container.m_6836_(this.slot, stack);
        this.container.m_6596_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public boolean m_6659_() {
        return true;
    }
}
