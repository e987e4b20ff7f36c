// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private float scaleX = 1.0F;

    // Only the x scale is kept: the host shows one figure, and the mod scales evenly.
    public void m_85841_(float x, float y, float z) {
        this.scaleX *= x;
    }

    public float scaleX() {
        return this.scaleX;
    }
}
