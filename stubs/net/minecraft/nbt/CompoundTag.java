// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    private <T> T read(String key, Class<T> type, T missing) {
        Object value = this.values.get(key);
        // The stored type must match exactly; the game converts between number types, so an int
        // read as a double gives its value there but 0.0 here.
        return type.isInstance(value) ? type.cast(value) : missing;
    }

    public boolean m_128441_(String key) {
        return this.values.containsKey(key);
    }

    public void m_128362_(String key, UUID value) {
        this.values.put(key, value);
    }

    public boolean m_128403_(String key) {
        return this.values.get(key) instanceof UUID;
    }

    /**
     * A missing key gives null here; the game's UUID read throws instead.
     */
    public UUID m_128342_(String key) {
        return this.read(key, UUID.class, null);
    }

    public void m_128359_(String key, String value) {
        this.values.put(key, value);
    }

    public String m_128461_(String key) {
        return this.read(key, String.class, "");
    }

    public void m_128347_(String key, double value) {
        this.values.put(key, value);
    }

    public double m_128459_(String key) {
        return this.read(key, Double.class, 0.0D);
    }

    public void m_128350_(String key, float value) {
        this.values.put(key, value);
    }

    public float m_128457_(String key) {
        return this.read(key, Float.class, 0.0F);
    }

    public void m_128379_(String key, boolean value) {
        this.values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return this.read(key, Boolean.class, false);
    }

    public void m_128405_(String key, int value) {
        this.values.put(key, value);
    }

    public int m_128451_(String key) {
        return this.read(key, Integer.class, 0);
    }
}
