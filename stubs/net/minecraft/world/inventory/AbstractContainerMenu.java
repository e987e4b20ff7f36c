// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.containerId = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = this.slots.size();
        this.slots.add(slot);
        return slot;
    }

    // Plain pickup: swaps the carried stack with the slot's when the slot allows it; a click outside the window (-999) drops it.
    public void m_150399_(int slotIndex, int button, ClickType clickType, Player player) {
        if (slotIndex == -999 && !this.carried.isEmpty()) {
            player.m_36176_(this.carried, true);
            this.carried = ItemStack.f_41583_;
        }
        if (slotIndex < 0 || slotIndex >= this.slots.size()) {
            return;
        }
        Slot slot = this.slots.get(slotIndex);
        ItemStack inSlot = slot.getItem();
        if ((inSlot.isEmpty() || slot.m_8010_(player)) && (this.carried.isEmpty() || slot.m_5857_(this.carried))) {
            slot.set(this.carried);
            this.carried = inSlot;
        }
    }

    public abstract ItemStack m_7648_(Player player, int slot);

    public abstract boolean m_6875_(Player player);

    /**
     * Moves the carried stack with m_36054_, while Minecraft's places it back and drops any
     * remainder.
     */
    public void m_6877_(Player player) {
        if (!this.carried.isEmpty()) {
            player.m_150109_().m_36054_(this.carried);
            this.carried = ItemStack.f_41583_;
        }
    }
}
