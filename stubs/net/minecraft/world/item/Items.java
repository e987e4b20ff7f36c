// Stand-in for Minecraft's Items (ForgeRegistries.ITEMS registers them under minecraft:).
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42616_ = new Item(new Item.Properties());
    public static final Item f_42415_ = new Item(new Item.Properties());
    public static final Item f_42792_ = new Item(new Item.Properties());

    private Items() {
    }
}
