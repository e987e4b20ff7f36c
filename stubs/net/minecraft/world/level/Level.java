// Stand-in for Minecraft's Level: one flat floor, no blocks, no fluids.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import host.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * Ticks listed entities that ride nothing, drops removed ones, then closes player menus that
 * m_6875_ rejects.
 */
public abstract class Level {
    public static final double FLOOR_TOP = 64.0D;

    public final boolean f_46443_;
    public final MinecraftServer server;
    public final BlockState floor = new BlockState();
    public final List<Entity> entities = new ArrayList<>();

    protected Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.f_46443_ = clientSide;
    }

    /**
     * Only prints the sound; nothing is played.
     */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Main.print("sound " + sound.m_11660_());
    }

    /**
     * Tests the entity's position point against the box; Minecraft tests its bounding box.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (type.isInstance(entity) && box.contains(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public boolean m_7967_(Entity entity) {
        return this.entities.add(entity);
    }

    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    // Each entity that rides nothing ticks, then its passengers are placed; removed ones leave.
    public void tick() {
        for (Entity entity : List.copyOf(this.entities)) {
            if (entity.m_6084_() && entity.m_20202_() == null) {
                entity.m_8119_();
                entity.positionPassengers();
            }
        }
        this.entities.removeIf(entity -> !entity.m_6084_());
        for (Entity entity : this.entities) {
            if (entity instanceof Player player && player.containerMenu != null && !player.containerMenu.m_6875_(player)) {
                player.m_6915_();
            }
        }
    }
}
