// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    // Nothing to stop: the stand-in has no pathfinding.
    public void m_26573_() {
    }
}
