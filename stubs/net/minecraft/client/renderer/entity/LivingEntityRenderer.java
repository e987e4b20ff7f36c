// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public M getModel() {
        return this.model;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTickTime) {
    }

    @Override
    public ResourceLocation render(T entity, PoseStack poseStack) {
        // The partial tick is fixed at 0, where Minecraft passes the frame's partial tick.
        this.m_7546_(entity, poseStack, 0.0F);
        this.model.m_6973_(entity, entity.walkPosition, entity.walkSpeed, entity.f_19797_,
                entity.getYHeadRot() - entity.yBodyRot, entity.m_146909_());
        return this.m_5478_(entity);
    }
}
