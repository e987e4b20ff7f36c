/*
 * Declares three sound events on a deferred register for the chocobowhistles namespace; each
 * handle resolves only after SOUND_EVENTS is attached to the mod event bus and registration runs.
 */
package com.example.chocobowhistles.sound;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    private ModSounds() {
    }

    /**
     * Must stay above the fields below: statics initialize in order, so register() would otherwise
     * see null.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "chocobowhistles");

    public static final RegistryObject<SoundEvent> SIFFLET = register("sifflet");

    public static final RegistryObject<SoundEvent> KWEH = register("kweh");

    public static final RegistryObject<SoundEvent> MUSIQUE = register("musique");

    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(ChocoboWhistlesMod.id(name)));
    }
}
