// Stand-in for Minecraft's Inventory: 36 slots (the first 9 the hotbar), then the offhand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public static final int OFFHAND_SLOT = 36;

    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) {
        super(OFFHAND_SLOT + 1);
        this.f_35978_ = player;
    }

    // Fills stacks of the same item up to its max, then empty slots; false when it did not all fit.
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < OFFHAND_SLOT && !stack.isEmpty(); i++) {
            ItemStack held = this.m_8020_(i);
            if (!held.isEmpty() && held.getItem() == stack.getItem()) {
                int moved = Math.min(stack.m_41613_(), held.getMaxStackSize() - held.m_41613_());
                held.grow(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < OFFHAND_SLOT && !stack.isEmpty(); i++) {
            if (this.m_8020_(i).isEmpty()) {
                int moved = Math.min(stack.m_41613_(), stack.getMaxStackSize());
                this.m_6836_(i, new ItemStack(stack.getItem(), moved));
                stack.m_41774_(moved);
            }
        }
        return stack.isEmpty();
    }
}
