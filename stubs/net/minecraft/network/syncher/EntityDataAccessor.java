// Stand-in for Minecraft's EntityDataAccessor.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
    private final EntityDataSerializer<T> serializer;

    EntityDataAccessor(EntityDataSerializer<T> serializer) {
        this.serializer = serializer;
    }

    public EntityDataSerializer<T> serializer() {
        return this.serializer;
    }
}
