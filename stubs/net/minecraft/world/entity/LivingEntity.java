// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Each tick, an entity without a vehicle moves by its stored inputs with fixed gravity and
 * damping, and eases a walk animation by the distance covered.
 */
public abstract class LivingEntity extends Entity {
    private static final double GRAVITY = 0.08D;
    private static final double GROUND_DAMPING = 0.546D;
    private static final double AIR_DAMPING = 0.91D;
    private static final double VERTICAL_DAMPING = 0.98D;

    public float f_20900_;
    public float f_20902_;
    public float yBodyRot;
    public float walkPosition;
    public float walkSpeed;
    private float speed = 0.1F;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Reads the type's shared base values, so unlike Minecraft no entity has its own modifiers.
     */
    public double m_21133_(Attribute attribute) {
        return this.getType().attributes.getValue(attribute);
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    public void m_5618_(float yBodyRot) {
        this.yBodyRot = yBodyRot;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_20202_() == null) {
            double x = this.m_20185_();
            double z = this.m_20189_();
            this.m_7023_(new Vec3(this.f_20900_, 0.0D, this.f_20902_));
            float walked = (float) Math.min(Math.hypot(this.m_20185_() - x, this.m_20189_() - z) * 4.0D, 1.0D);
            this.walkSpeed += (walked - this.walkSpeed) * 0.4F;
            this.walkPosition += this.walkSpeed;
        }
    }

    // Input turned by the yaw times the speed, gravity, the move, then damping.
    public void m_7023_(Vec3 input) {
        Vec3 push = input.m_82490_(this.speed).m_82524_(-this.m_146908_() * 0.017453292F);
        Vec3 velocity = this.m_20184_().m_82549_(push);
        if (!this.isNoGravity()) {
            velocity = velocity.m_82520_(0.0D, -GRAVITY, 0.0D);
        }
        this.m_20256_(velocity);
        this.m_6478_(MoverType.SELF, velocity);
        double horizontal = this.m_20096_() ? GROUND_DAMPING : AIR_DAMPING;
        this.m_20256_(this.m_20184_().m_82542_(horizontal, VERTICAL_DAMPING, horizontal));
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }
}
