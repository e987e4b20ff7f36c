// Stand-in for Minecraft's CubeDeformation.
package net.minecraft.client.model.geom.builders;

public final class CubeDeformation {
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
