/*
 * Declares a deferred entity-type register under the "chocobowhistles" namespace with two entries,
 * "chocobo" and "alpha_chocobo", each built lazily by a supplier. The two builder chains use
 * identical numeric arguments and differ only in the constructor reference and the id string. As
 * with any Forge DeferredRegister, the entries resolve only after the register has been attached
 * and registration has run, so calling get() earlier fails.
 */
package com.example.chocobowhistles.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    private ModEntities() {
    }

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "chocobowhistles");

    /**
     * The supplier runs when the registry fires, not when this class loads, so the builder chain
     * is evaluated once at that point.
     */
    public static final RegistryObject<EntityType<ChocoboEntity>> CHOCOBO = ENTITY_TYPES.register(
            "chocobo",
            () -> EntityType.Builder.<ChocoboEntity>m_20704_(ChocoboEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.1F, 1.85F)
                    .m_20702_(10)
                    .m_20717_(2)
                    .m_20712_("chocobo")
    );

    public static final RegistryObject<EntityType<AlphaChocoboEntity>> ALPHA_CHOCOBO = ENTITY_TYPES.register(
            "alpha_chocobo",
            () -> EntityType.Builder.<AlphaChocoboEntity>m_20704_(AlphaChocoboEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.1F, 1.85F)
                    .m_20702_(10)
                    .m_20717_(2)
                    .m_20712_("alpha_chocobo")
    );
}
