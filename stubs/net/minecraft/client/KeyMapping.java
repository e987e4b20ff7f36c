// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private boolean down;

    public boolean m_90857_() {
        return this.down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
