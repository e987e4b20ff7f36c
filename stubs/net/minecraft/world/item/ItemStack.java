// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * Holds an item, a count and an optional name, but no tag data; getHoverName gives a String, not
 * Minecraft's Component.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private Component hoverName;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return this.item == null || this.count <= 0;
    }

    /**
     * Gives null when empty, where Minecraft gives air.
     */
    @Nullable
    public Item getItem() {
        return this.isEmpty() ? null : this.item;
    }

    public int getMaxStackSize() {
        return this.item == null ? 64 : this.item.getMaxStackSize();
    }

    public int m_41613_() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void grow(int amount) {
        this.count += amount;
    }

    public void m_41774_(int amount) {
        this.count -= amount;
    }

    public boolean m_150930_(Item item) {
        return !this.isEmpty() && this.item == item;
    }

    public ItemStack m_41714_(@Nullable Component name) {
        this.hoverName = name;
        return this;
    }

    // The name shown: the hover name, else the item's translated name.
    public String getHoverName() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this.item);
        return (this.hoverName != null ? this.hoverName : Component.m_237115_("item." + id.getNamespace() + "." + id.getPath())).getString();
    }

    @Override
    public String toString() {
        return this.isEmpty() ? "empty" : this.count + " " + ForgeRegistries.ITEMS.getKey(this.item) + " \"" + this.getHoverName() + "\"";
    }
}
