/*
 * Renders chocobos through their registered renderers and checks the texture and scale of each
 * render. The test reads the model's parts after each render to check wing and leg poses at rest,
 * while walking and while jumping, and finally renders an alpha.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.chocobowhistles.client.ChocoboRenderer;
import com.example.chocobowhistles.entity.AlphaChocoboEntity;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.item.WhistleItem;
import com.mojang.blaze3d.vertex.PoseStack;

import host.Main;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;

import org.junit.jupiter.api.Test;

class RenderTest extends HostTest {
    @SuppressWarnings("unchecked")
    private static <T extends ChocoboEntity> float render(T entity, String texture) {
        PoseStack pose = new PoseStack();
        assertEquals(ChocoboWhistlesMod.id("textures/entity/" + texture + ".png"), ((EntityRenderer<T>) Main.RENDERERS.get(entity.getType())).render(entity, pose));
        return pose.scaleX();
    }

    @Test
    void renderersGiveTheVariantsTextureAndScaleAndTheModelAnimatesWingsAndLegs() {
        ChocoboEntity chocobo = summon("white");
        assertEquals(0.98F, render(chocobo, "white_chocobo"));
        // The parts are fetched once. Each render rewrites their fields, so later reads see the
        // latest pose.
        ModelPart body = ((ChocoboRenderer) Main.RENDERERS.get(ModEntities.CHOCOBO.get())).getModel().m_142109_().m_171324_("body");
        ModelPart wing = body.m_171324_("wing_left");
        ModelPart leftLeg = body.m_171324_("leg_left");
        ModelPart rightLeg = body.m_171324_("leg_right");
        assertEquals(0.14F, wing.f_104205_);
        assertEquals(0.0F, leftLeg.f_104203_);

        act("move 1 0", "tick 5");
        render(chocobo, "white_chocobo");
        assertNotEquals(0.0F, leftLeg.f_104203_);
        // After five ticks of moving, the legs must mirror each other: the right leg's f_104203_
        // is the left's value negated.
        assertEquals(-leftLeg.f_104203_, rightLeg.f_104203_, 1.0E-6F);

        act("move 0 0", "jump true", "tick 3");
        render(chocobo, "white_chocobo");
        float raised = wing.f_104205_;
        // Three ticks of jump must raise the wing above 0.35 and hold the left leg at -0.95. One
        // tick later the wing value must have changed.
        assertTrue(raised > 0.35F);
        assertEquals(-0.95F, leftLeg.f_104203_, 1.0E-6F);
        act("tick");
        render(chocobo, "white_chocobo");
        assertNotEquals(raised, wing.f_104205_);

        act("give chocobowhistles:alpha_chocobo_spawn_egg", "select 1", "useon 3 63 3");
        AlphaChocoboEntity alpha = all(AlphaChocoboEntity.class).get(0);
        alpha.setVariant(WhistleItem.ChocoboVariant.BLACK);
        // Even when set to black, the alpha renders with the yellow texture at scale 1.02.
        assertEquals(1.02F, render(alpha, "yellow_chocobo"));
    }
}
