// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12036_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.horse.step"));

    private SoundEvents() {
    }
}
