// Stand-in for Minecraft's Inventory: 36 slots (the first 9 the hotbar), then the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int OFFHAND_SLOT = 36;

    public final Player f_35978_;
    public int selected;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(OFFHAND_SLOT + 1, ItemStack.f_41583_));

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    // Fills stacks of the same item up to its max, then empty slots; false when it did not all fit.
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < OFFHAND_SLOT && !stack.isEmpty(); i++) {
            ItemStack held = this.items.get(i);
            if (!held.isEmpty() && held.getItem() == stack.getItem()) {
                int moved = Math.min(stack.m_41613_(), held.getMaxStackSize() - held.m_41613_());
                held.grow(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < OFFHAND_SLOT && !stack.isEmpty(); i++) {
            if (this.items.get(i).isEmpty()) {
                int moved = Math.min(stack.m_41613_(), stack.getMaxStackSize());
                this.items.set(i, new ItemStack(stack.getItem(), moved));
                stack.m_41774_(moved);
            }
        }
        return stack.isEmpty();
    }

    @Override
    public int m_6643_() {
        return this.items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return this.items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        this.items.set(slot, stack);
    }

    @Override
    public void m_6596_() {
    }
}
