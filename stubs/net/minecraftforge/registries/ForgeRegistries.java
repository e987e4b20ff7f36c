// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Of Minecraft's items, only emerald, diamond and ancient debris are registered in ITEMS here.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>();

    static {
        ITEMS.register(new ResourceLocation("minecraft", "emerald"), Items.f_42616_);
        ITEMS.register(new ResourceLocation("minecraft", "diamond"), Items.f_42415_);
        ITEMS.register(new ResourceLocation("minecraft", "ancient_debris"), Items.f_42792_);
    }

    private ForgeRegistries() {
    }
}
