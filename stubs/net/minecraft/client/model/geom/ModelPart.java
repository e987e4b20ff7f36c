// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

/**
 * Holds only pose values, cubes and children; unlike the game's ModelPart it has no visibility
 * flags or render methods, so nothing here draws.
 */
public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = List.copyOf(cubes);
        this.children = Collections.unmodifiableMap(new LinkedHashMap<>(children));
        this.initialPose = initialPose;
        this.m_233569_();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = this.children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), this.children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_233569_() {
        this.f_104200_ = this.initialPose.x;
        this.f_104201_ = this.initialPose.y;
        this.f_104202_ = this.initialPose.z;
        this.f_104203_ = this.initialPose.xRot;
        this.f_104204_ = this.initialPose.yRot;
        this.f_104205_ = this.initialPose.zRot;
    }

    public record Cube(int u, int v, float x, float y, float z, float w, float h, float d, float grow) {
    }
}
