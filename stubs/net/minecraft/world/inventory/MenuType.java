// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<AbstractContainerMenu> f_39957_ = new MenuType<>();
}
