// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = new RandomSource();
    public int f_19797_;
    public boolean f_19812_;
    public float f_19789_;
    public boolean f_19862_;

    private final EntityType<?> type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private float yHeadRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround;
    private boolean noGravity;
    private boolean sprinting;
    private boolean removed;
    private double walkedOnGround;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected void m_8097_() {
    }

    /**
     * Only counts ticks; the game's base tick also handles fire, fluids, air and portals.
     */
    public void m_8119_() {
        this.f_19797_++;
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public SynchedEntityData m_20088_() {
        return this.f_19804_;
    }

    public UUID m_20148_() {
        return this.uuid;
    }

    public Level m_9236_() {
        return this.level;
    }

    @Nullable
    public MinecraftServer m_20194_() {
        return this.level.server;
    }

    public double m_20185_() {
        return this.x;
    }

    public double m_20186_() {
        return this.y;
    }

    public double m_20189_() {
        return this.z;
    }

    public float m_146908_() {
        return this.yRot;
    }

    public float m_146909_() {
        return this.xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public float getYHeadRot() {
        return this.yHeadRot;
    }

    public void m_5616_(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 m_20184_() {
        return this.deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        this.m_20256_(new Vec3(x, y, z));
    }

    // Moves by the delta; the flat floor stops a fall, and each whole block walked on it makes a step.
    public void m_6478_(MoverType type, Vec3 delta) {
        double newY = this.y + delta.f_82480_;
        this.onGround = newY <= Level.FLOOR_TOP;
        if (this.onGround) {
            newY = Level.FLOOR_TOP;
            if (this.deltaMovement.f_82480_ < 0.0D) {
                this.deltaMovement = new Vec3(this.deltaMovement.f_82479_, 0.0D, this.deltaMovement.f_82481_);
            }
        }
        this.setPos(this.x + delta.f_82479_, newY, this.z + delta.f_82481_);
        if (this.onGround) {
            double before = this.walkedOnGround;
            this.walkedOnGround += delta.m_165924_();
            if ((int) this.walkedOnGround > (int) before) {
                this.m_7355_(new BlockPos((int) Math.floor(this.x), (int) Level.FLOOR_TOP - 1, (int) Math.floor(this.z)), this.level.floor);
            }
        }
    }

    public boolean m_20096_() {
        return this.onGround;
    }

    /**
     * Always false, as is the lava check below; in the game both report real fluid contact.
     */
    public boolean m_20069_() {
        return false;
    }

    public boolean m_20077_() {
        return false;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isNoGravity() {
        return this.noGravity;
    }

    public float m_20206_() {
        return this.type.height;
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) {
        return this.m_20275_(other.x, other.y, other.z);
    }

    public boolean m_20142_() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean m_6084_() {
        return !this.removed;
    }

    /**
     * Only flags removal; the game also ends riding both ways, so here riders stay linked to a
     * removed entity until they mount something else.
     */
    public void m_146870_() {
        this.removed = true;
    }

    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this || (!force && !vehicle.m_7310_(this))) {
            return false;
        }
        this.m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (this.vehicle != null) {
            Entity former = this.vehicle;
            this.vehicle = null;
            former.m_20351_(this);
        }
    }

    protected void m_20351_(Entity passenger) {
        this.passengers.remove(passenger);
    }

    public List<Entity> m_20197_() {
        return List.copyOf(this.passengers);
    }

    @Nullable
    public Entity m_146895_() {
        return this.passengers.isEmpty() ? null : this.passengers.get(0);
    }

    @Nullable
    public Entity m_20202_() {
        return this.vehicle;
    }

    public boolean m_20363_(Entity passenger) {
        return this.passengers.contains(passenger);
    }

    protected boolean m_7310_(Entity passenger) {
        return this.passengers.isEmpty();
    }

    @Nullable
    public LivingEntity m_6688_() {
        return null;
    }

    // The level calls this after the vehicle's tick.
    public void positionPassengers() {
        for (Entity passenger : this.m_20197_()) {
            this.m_19956_(passenger, Entity::setPos);
        }
    }

    protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
        // The rider is placed at the vehicle's full height; the game's default offset is three
        // quarters of the height, plus the rider's own offset.
        moveFunction.m_20372_(passenger, this.x, this.y + this.m_20206_(), this.z);
    }

    public boolean m_6094_() {
        return true;
    }

    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource damageSource) {
        return false;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Plays even for a silent entity, always as a neutral sound; the game checks the silent
        // flag and asks the entity for its sound source.
        this.level.m_6263_(null, this.x, this.y, this.z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Writes only position, rotation and UUID before the subclass data; the game also saves
     * motion, ground state and the no-gravity flag, so a reload here resets them.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("X", this.x);
        tag.m_128347_("Y", this.y);
        tag.m_128347_("Z", this.z);
        tag.m_128350_("YRot", this.yRot);
        tag.m_128350_("XRot", this.xRot);
        tag.m_128362_("UUID", this.uuid);
        this.m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        this.m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        this.uuid = tag.m_128342_("UUID");
        this.m_7378_(tag);
    }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}
