/*
 * Draws the alpha chocobo with the shared chocobo model layer, always using the yellow texture and
 * a 0.75 shadow radius, and scales it to 1.02 before each render.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.AlphaChocoboEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AlphaChocoboRenderer extends MobRenderer<AlphaChocoboEntity, ChocoboModel<AlphaChocoboEntity>> {
    /**
     * Unlike ChocoboRenderer, this texture does not depend on any variant.
     */
    private static final ResourceLocation TEXTURE = ChocoboWhistlesMod.id("textures/entity/yellow_chocobo.png");

    public AlphaChocoboRenderer(EntityRendererProvider.Context context) {
        super(context, new ChocoboModel<>(context.m_174023_(ChocoboWhistlesClient.CHOCOBO_MODEL_LAYER)), 0.75F);
    }

    @Override
    public ResourceLocation m_5478_(AlphaChocoboEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(AlphaChocoboEntity entity, PoseStack poseStack, float partialTickTime) {
        // 1.02 here against 0.98 in ChocoboRenderer makes the alpha about 4% larger (1.02 / 0.98 ≈
        // 1.041).
        poseStack.m_85841_(1.02F, 1.02F, 1.02F);
    }
}
