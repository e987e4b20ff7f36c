/*
 * Draws regular chocobos with the shared model layer, picks one of three textures from the
 * entity's variant each time a texture is requested, and scales the model to 0.98.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ChocoboRenderer extends MobRenderer<ChocoboEntity, ChocoboModel<ChocoboEntity>> {
    private static final ResourceLocation YELLOW_TEXTURE =
        ChocoboWhistlesMod.id("textures/entity/yellow_chocobo.png");
    private static final ResourceLocation WHITE_TEXTURE =
        ChocoboWhistlesMod.id("textures/entity/white_chocobo.png");
    private static final ResourceLocation BLACK_TEXTURE =
        ChocoboWhistlesMod.id("textures/entity/black_chocobo.png");

    public ChocoboRenderer(EntityRendererProvider.Context context) {
        super(context, new ChocoboModel<>(context.m_174023_(ChocoboWhistlesClient.CHOCOBO_MODEL_LAYER)), 0.75F);
    }

    @Override
    public ResourceLocation m_5478_(ChocoboEntity entity) {
        // The switch expression has no default, so it compiles only while it covers every constant
        // of the variant enum; adding a variant needs a new case and texture here.
        return switch (entity.getVariant()) {
            case WHITE -> WHITE_TEXTURE;
            case BLACK -> BLACK_TEXTURE;
            case YELLOW -> YELLOW_TEXTURE;
        };
    }

    @Override
    protected void m_7546_(ChocoboEntity entity, PoseStack poseStack, float partialTickTime) {
        // Shrinks the model slightly, so a regular chocobo renders smaller than an alpha, which is
        // scaled to 1.02.
        poseStack.m_85841_(0.98F, 0.98F, 0.98F);
    }
}
