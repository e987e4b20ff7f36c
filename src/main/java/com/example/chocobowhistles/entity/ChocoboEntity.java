/*
 * Implements a rideable chocobo whose movement switches between walking on the ground and a custom
 * flight model driven by its Player rider. applyFlightInput opens a short flap request window. The
 * ground path turns that request into a launch, and the air path turns it into an upward flap
 * limited by a cooldown. m_7023_ picks the path on each call from the synced AIRBORNE flag. With
 * no passenger after 10 updates, or once a Player passenger is removed, beginDismissal starts a
 * synced 20-step countdown during which the mount drifts and shows particles, then calls
 * m_146870_.
 */
package com.example.chocobowhistles.entity;

import com.example.chocobowhistles.item.WhistleItem;
import com.example.chocobowhistles.sound.ModSounds;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ChocoboEntity extends PathfinderMob {
    /**
     * Seat offset, rotated by the negated yaw in m_19956_ and then added to the entity's
     * coordinates to place the passenger.
     */
    private static final float SEAT_Y = 0.625F;
    private static final float SEAT_Z = -0.48F;
    /**
     * Remaining dismissal steps; above zero means dismissing, which m_8119_, m_7023_ and m_6094_
     * all check.
     */
    private static final EntityDataAccessor<Integer> DISMISS_TICKS =
            SynchedEntityData.m_135353_(ChocoboEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced flight flag; setAirborne keeps m_20242_ in step with it, and m_8119_ sets m_20242_
     * from it again on every update.
     */
    private static final EntityDataAccessor<Boolean> AIRBORNE =
            SynchedEntityData.m_135353_(ChocoboEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Stores the variant ordinal; getVariant clamps it into the enum's range, so an out-of-range
     * value maps to the first or last constant instead of throwing.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.m_135353_(ChocoboEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Also the default speed attribute; travelGround reads the attribute value, not this constant.
     */
    private static final double BASE_RIDE_SPEED = 0.32D;
    private static final double SPRINT_MULTIPLIER = 1.35D;
    /**
     * A takeoff adds a fixed 1.15 upward; the forward boost is 0.70 for a running takeoff and 0.18
     * for a standing hop.
     */
    private static final double TAKEOFF_VERTICAL_BOOST = 1.15D;
    private static final double TAKEOFF_FORWARD_BOOST = 0.70D;
    private static final double HOP_FORWARD_BOOST = 0.18D;
    /**
     * Per-update flight constants used by travelAir; vertical speed is clamped to the range from
     * -0.68 to 0.92 before the 0.96 vertical drag is applied.
     */
    private static final double AIR_FORWARD_ACCEL = 0.048D;
    private static final double AIR_IDLE_ACCEL = 0.016D;
    private static final double AIR_STRAFE_ACCEL = 0.022D;
    private static final double AIR_GRAVITY = 0.028D;
    private static final double AIR_DESCEND_ACCEL = 0.17D;
    private static final double AIR_LOOK_UP_BONUS = 0.018D;
    private static final double AIR_LOOK_DOWN_BONUS = 0.024D;
    private static final double AIR_HORIZONTAL_DRAG = 0.93D;
    private static final double AIR_VERTICAL_DRAG = 0.96D;
    private static final double AIR_MAX_RISE = 0.92D;
    private static final double AIR_MAX_FALL = -0.68D;
    /**
     * A flap press stays requested for 5 updates, so it can still be used on a later travel call;
     * after a flap is used, 7 updates must pass before the next one.
     */
    private static final int FLAP_REQUEST_TICKS = 5;
    private static final int FLAP_COOLDOWN_TICKS = 7;

    /**
     * Only stored and saved here; it may be null, and then no Owner key is written.
     */
    private UUID ownerUuid;
    private int flapRequestTicks;
    private int flapCooldownTicks;
    /**
     * Latest descend state from applyFlightInput; cleared on landing, on passenger removal and
     * whenever no Player drives the mount.
     */
    private boolean descendHeld;

    public ChocoboEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from m_21552_ and sets three attributes: 30, the base ride speed, and 16.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, BASE_RIDE_SPEED)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    protected void m_8099_() {
        // These goals only apply when m_7023_ does not find a living Player passenger to drive the
        // mount.
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.85D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DISMISS_TICKS, 0);
        this.f_19804_.m_135372_(AIRBORNE, false);
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    public boolean isDismissing() {
        return this.m_20088_().m_135370_(DISMISS_TICKS) > 0;
    }

    public boolean isAirborne() {
        return this.m_20088_().m_135370_(AIRBORNE);
    }

    public WhistleItem.ChocoboVariant getVariant() {
        int index = Mth.m_14045_(this.m_20088_().m_135370_(VARIANT), 0, WhistleItem.ChocoboVariant.values().length - 1);
        return WhistleItem.ChocoboVariant.values()[index];
    }

    public void setVariant(WhistleItem.ChocoboVariant variant) {
        this.m_20088_().m_135381_(VARIANT, variant.ordinal());
    }

    /**
     * Clearing also resets pitch and f_19789_; setting touches only the flag and m_20242_, and
     * travelAir sets the pitch.
     */
    protected void setAirborne(boolean airborne) {
        this.m_20088_().m_135381_(AIRBORNE, airborne);
        this.m_20242_(airborne);
        if (!airborne) {
            this.m_146926_(0.0F);
            this.f_19789_ = 0.0F;
        }
    }

    protected boolean shouldAutoDismissWithoutPassenger() {
        return true;
    }

    protected boolean shouldDismissOnPassengerRemoved() {
        return true;
    }

    /**
     * A press resets the request window to the full 5 updates instead of adding to it; descend
     * always takes the held state it is given.
     */
    public void applyFlightInput(boolean flapPressed, boolean descendHeld) {
        if (flapPressed) {
            this.flapRequestTicks = FLAP_REQUEST_TICKS;
        }
        this.descendHeld = descendHeld;
    }

    /**
     * Calling it again while dismissing does not restart the countdown.
     */
    public void beginDismissal() {
        if (this.isDismissing()) {
            return;
        }

        this.setAirborne(false);
        this.m_20088_().m_135381_(DISMISS_TICKS, 20);
        // Scales the m_82498_ vector for the current yaw by -0.22, which reverses it, and adds a
        // small 0.02 upward component.
        Vec3 forward = Vec3.m_82498_(0.0F, this.m_146908_()).m_82490_(-0.22D);
        this.m_20334_(forward.f_82479_, 0.02D, forward.f_82481_);
        this.f_19812_ = true;
    }

    @Nullable
    public UUID getOwnerUuid() {
        return this.ownerUuid;
    }

    public void setOwnerUuid(@Nullable UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Both timers count down before any early return, so they keep running during dismissal.
        if (this.flapRequestTicks > 0) {
            this.flapRequestTicks--;
        }
        if (this.flapCooldownTicks > 0) {
            this.flapCooldownTicks--;
        }

        // While dismissing, only tickDismissal runs; auto-dismiss and landing checks are skipped.
        if (this.isDismissing()) {
            this.tickDismissal();
            return;
        }

        this.m_20242_(this.isAirborne());
        this.f_19789_ = 0.0F;

        // Auto-dismiss needs f_46443_ false, f_19797_ above 10 and no passengers; subclasses can
        // turn it off with shouldAutoDismissWithoutPassenger.
        if (!this.m_9236_().f_46443_
                && this.shouldAutoDismissWithoutPassenger()
                && this.f_19797_ > 10
                && this.m_20197_().isEmpty()) {
            this.beginDismissal();
            return;
        }

        // m_20069_ or m_20077_ ends flight without land's slowdown; otherwise the mount lands only
        // when m_20096_ holds and vertical speed is at most 0.08, so a mount rising while touching
        // ground keeps flying.
        if (this.isAirborne()) {
            if (this.m_20069_() || this.m_20077_()) {
                this.setAirborne(false);
            } else if (this.m_20096_() && this.m_20184_().f_82480_ <= 0.08D) {
                this.land();
            }
        }
    }

    private void tickDismissal() {
        // Particles appear only when f_19797_ is even, two per burst, at 0.6 of the entity's
        // height.
        if (!this.m_9236_().f_46443_
                && this.m_9236_() instanceof ServerLevel serverLevel
                && this.f_19797_ % 2 == 0) {
            serverLevel.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.6D, this.m_20189_(),
                    2, 0.12D, 0.18D, 0.12D, 0.01D);
        }

        // Scales horizontal velocity by 0.9 and vertical by 0.98 per step; from this scaling
        // alone, the initial 0.22 push drops to about 0.178 after two steps.
        this.m_20256_(this.m_20184_().m_82542_(0.9D, 0.98D, 0.9D));
        // From 20, the twentieth step writes 0 and calls m_146870_.
        int ticks = this.m_20088_().m_135370_(DISMISS_TICKS) - 1;
        this.m_20088_().m_135381_(DISMISS_TICKS, ticks);
        if (ticks <= 0) {
            this.m_146870_();
        }
    }

    private void land() {
        // Landing keeps vertical velocity but scales horizontal by 0.72, so touchdown slows the
        // mount.
        this.setAirborne(false);
        this.descendHeld = false;
        this.m_20256_(this.m_20184_().m_82542_(0.72D, 1.0D, 0.72D));
        this.f_19812_ = true;
    }

    /**
     * Resets flap and descend state for any passenger passed in, so no old input carries over;
     * dismissal follows only for a Player when f_46443_ is false and the hook allows it.
     */
    @Override
    protected void m_20351_(Entity passenger) {
        super.m_20351_(passenger);
        this.descendHeld = false;
        this.flapRequestTicks = 0;
        if (!this.m_9236_().f_46443_
                && passenger instanceof Player
                && this.shouldDismissOnPassengerRemoved()) {
            this.beginDismissal();
        }
    }

    @Override
    public void m_7023_(Vec3 movementInput) {
        // A dismissing mount ignores all input and travels with Vec3.f_82478_.
        if (this.isDismissing()) {
            super.m_7023_(Vec3.f_82478_);
            return;
        }

        LivingEntity passenger = this.m_6688_();
        // Only a living Player passenger drives the mount; otherwise flight state is cleared and
        // the default m_7023_ runs with the given input.
        if (this.m_6084_() && passenger instanceof Player rider) {
            syncRiderRotation(rider);

            // Sideways input is halved and backward input cut to a quarter, e.g. an f_20902_ of -1
            // becomes -0.25.
            float sideways = rider.f_20900_ * 0.5F;
            float forward = rider.f_20902_;
            if (forward < 0.0F) {
                forward *= 0.25F;
            }

            // A new flap request while off the ground and with vertical speed below 0.08 starts
            // flight again in the middle of a fall.
            if (!this.isAirborne() && this.shouldRecoverFlight()) {
                this.setAirborne(true);
            }

            if (this.isAirborne()) {
                this.travelAir(rider, sideways, forward);
            } else {
                this.travelGround(rider, sideways, forward);
            }
            return;
        }

        this.setAirborne(false);
        this.descendHeld = false;
        super.m_7023_(movementInput);
    }

    private void syncRiderRotation(Player rider) {
        // Turn limit per update: 7.5 degrees in the air, 11 on the ground, and 6.5 on the ground
        // when m_165925_ of velocity is below 0.0025.
        float maxTurn = this.isAirborne() ? 7.5F : 11.0F;
        if (!this.isAirborne() && this.m_20184_().m_165925_() < 0.0025D) {
            maxTurn = 6.5F;
        }

        float smoothedYaw = stepAngle(this.m_146908_(), rider.m_146908_(), maxTurn);
        this.m_146922_(smoothedYaw);
        this.m_5618_(smoothedYaw);
        this.m_5616_(smoothedYaw);
    }

    private static float stepAngle(float current, float target, float maxStep) {
        float delta = Mth.m_14177_(target - current);
        return current + Mth.m_14036_(delta, -maxStep, maxStep);
    }

    private void travelGround(Player rider, float sideways, float forward) {
        this.m_20242_(false);
        this.m_146926_(0.0F);

        // Sprinting scales speed by 1.35, so the default 0.32 becomes 0.432.
        double speed = this.m_21133_(Attributes.f_22279_);
        if (rider.m_20142_()) {
            speed *= SPRINT_MULTIPLIER;
        }
        this.m_7910_((float) speed);

        if (this.shouldLaunch()) {
            this.setAirborne(true);
            // A takeoff counts as running with forward input above 0.15 or m_165925_ above 0.015;
            // sprinting adds 10%, e.g. 0.70 × 1.1 = 0.77.
            boolean takeoffRun = forward > 0.15F || this.m_20184_().m_165925_() > 0.015D;
            double launchBoost = takeoffRun ? TAKEOFF_FORWARD_BOOST : HOP_FORWARD_BOOST;
            if (rider.m_20142_()) {
                launchBoost *= 1.1D;
            }

            Vec3 launch = horizontalForwardVector().m_82490_(launchBoost);
            // Keeps 35% of the current horizontal velocity, drops vertical, then adds the forward
            // boost and the fixed 1.15 lift.
            Vec3 velocity = this.m_20184_()
                    .m_82542_(0.35D, 0.0D, 0.35D)
                    .m_82520_(launch.f_82479_, TAKEOFF_VERTICAL_BOOST, launch.f_82481_);
            this.m_20256_(velocity);
            this.f_19812_ = true;
            this.f_19789_ = 0.0F;
            // The ground move is skipped for this call; because AIRBORNE is now set, the next call
            // uses travelAir.
            return;
        }

        super.m_7023_(new Vec3(sideways, 0.0D, forward));
    }

    private boolean shouldLaunch() {
        return this.flapRequestTicks > 0 && this.m_20096_();
    }

    private boolean shouldRecoverFlight() {
        // Uses the same 0.08 vertical threshold as the landing checks.
        return this.flapRequestTicks > 0 && !this.m_20096_() && this.m_20184_().f_82480_ < 0.08D;
    }

    private void travelAir(Player rider, float sideways, float forward) {
        this.f_19789_ = 0.0F;
        this.m_20242_(true);

        // Entity pitch follows 35% of the rider's pitch, limited to plus or minus 20, e.g. 40
        // gives 14 and 80 gives 20.
        float pitch = Mth.m_14036_(rider.m_146909_() * 0.35F, -20.0F, 20.0F);
        this.m_146926_(pitch);

        Vec3 velocity = this.m_20184_();
        Vec3 forwardVec = horizontalForwardVector();
        // A horizontal vector perpendicular to forwardVec, built as (z, 0, -x).
        Vec3 rightVec = new Vec3(forwardVec.f_82481_, 0.0D, -forwardVec.f_82479_);

        // Thrust is never negative: 0.016, plus 0.048 per unit of forward input, plus 0.012 when
        // sprinting; full forward while sprinting gives 0.076.
        double thrust = AIR_IDLE_ACCEL + Math.max(0.0F, forward) * AIR_FORWARD_ACCEL;
        if (rider.m_20142_()) {
            thrust += AIR_FORWARD_ACCEL * 0.25D;
        }
        velocity = velocity.m_82549_(forwardVec.m_82490_(thrust));
        velocity = velocity.m_82549_(rightVec.m_82490_(sideways * AIR_STRAFE_ACCEL));

        // Gravity of 0.028 comes off on every call; a rider pitch below -12 adds 0.018 back, and a
        // pitch above 18 takes off another 0.024.
        double vertical = velocity.f_82480_ - AIR_GRAVITY;
        if (rider.m_146909_() < -12.0F) {
            vertical += AIR_LOOK_UP_BONUS;
        } else if (rider.m_146909_() > 18.0F) {
            vertical -= AIR_LOOK_DOWN_BONUS;
        }

        // A flap raises vertical speed to at least 0.35 and then adds 0.40, so even a falling
        // mount gets 0.75, which drag turns into 0.72 unless descend is held.
        if (this.consumeFlap()) {
            vertical = Math.max(vertical, 0.35D) + 0.40D;
            this.m_5496_(ModSounds.KWEH.get(), 0.18F, 1.25F);
        }

        if (this.descendHeld) {
            vertical -= AIR_DESCEND_ACCEL;
        }

        // The clamp runs before drag, so the stored vertical speed stays between -0.68 × 0.96 and
        // 0.92 × 0.96.
        vertical = Mth.m_14008_(vertical, AIR_MAX_FALL, AIR_MAX_RISE);
        velocity = new Vec3(velocity.f_82479_ * AIR_HORIZONTAL_DRAG, vertical * AIR_VERTICAL_DRAG, velocity.f_82481_ * AIR_HORIZONTAL_DRAG);
        this.m_20256_(velocity);

        // Flight moves the entity itself through m_6478_ and does not call the superclass m_7023_
        // that the ground path uses.
        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.f_19812_ = true;

        // When f_19862_ is set after the move, velocity is scaled to 60% horizontally and 85%
        // vertically.
        if (this.f_19862_) {
            this.m_20256_(this.m_20184_().m_82542_(0.6D, 0.85D, 0.6D));
        }

        // Same landing check as in m_8119_, run right after the move.
        if (this.m_20096_() && this.m_20184_().f_82480_ <= 0.08D) {
            this.land();
        }
    }

    /**
     * A request that arrives during the cooldown is kept, so a press made up to 5 updates before
     * the cooldown ends still gives a flap once it runs out.
     */
    private boolean consumeFlap() {
        if (this.flapRequestTicks <= 0 || this.flapCooldownTicks > 0) {
            return false;
        }

        this.flapRequestTicks = 0;
        this.flapCooldownTicks = FLAP_COOLDOWN_TICKS;
        return true;
    }

    private Vec3 horizontalForwardVector() {
        // 0.017453292 is π/180, turning the yaw from degrees to radians.
        float yawRad = this.m_146908_() * 0.017453292F;
        return new Vec3(-Mth.m_14031_(yawRad), 0.0D, Mth.m_14089_(yawRad));
    }

    /**
     * Right after a flap (cooldown above 4) it adds 0.75; e.g. horizontal speed 0.3 gives 1.1 +
     * 0.96 + 0.75 = 2.81, clamped to 2.35.
     */
    public float getWingAnimationSpeed() {
        if (!this.isAirborne()) {
            return 0.0F;
        }

        double horizontalSpeed = this.m_20184_().m_165924_();
        return (float) Mth.m_14008_(
                1.1D + (horizontalSpeed * 3.2D) + (this.flapCooldownTicks > FLAP_COOLDOWN_TICKS - 3 ? 0.75D : 0.0D),
                1.1D,
                2.35D
        );
    }

    /**
     * Strength is 0.45 plus 1.9 times the absolute vertical speed, plus 0.18 when descend is held
     * and 0.28 right after a flap, clamped to the range 0.45 to 1.0.
     */
    public float getWingAnimationStrength() {
        if (!this.isAirborne()) {
            return 0.0F;
        }

        double verticalMotion = Math.abs(this.m_20184_().f_82480_);
        return (float) Mth.m_14008_(
                0.45D + (verticalMotion * 1.9D) + (this.descendHeld ? 0.18D : 0.0D) + (this.flapCooldownTicks > FLAP_COOLDOWN_TICKS - 3 ? 0.28D : 0.0D),
                0.45D,
                1.0D
        );
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        if (!this.m_20363_(passenger)) {
            return;
        }

        // The seat offset is rotated with the mount's yaw, so the passenger stays at the same spot
        // on the mount as it turns.
        Vec3 offset = new Vec3(0.0D, SEAT_Y, SEAT_Z).m_82524_(-this.m_146908_() * 0.017453292F);
        moveFunction.m_20372_(
                passenger,
                this.m_20185_() + offset.f_82479_,
                this.m_20186_() + offset.f_82480_,
                this.m_20189_() + offset.f_82481_
        );
    }

    @Override
    public boolean m_7310_(Entity passenger) {
        // Accepts at most one passenger, and only a Player.
        return this.m_20197_().isEmpty() && passenger instanceof Player;
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        Entity passenger = this.m_146895_();
        return passenger instanceof LivingEntity living ? living : null;
    }

    @Override
    public boolean m_6094_() {
        // Returns false while dismissing.
        return !this.isDismissing();
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource damageSource) {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag output) {
        super.m_7380_(output);
        // Owner is written only when set; m_7378_ leaves ownerUuid unchanged when the key is
        // missing.
        if (this.ownerUuid != null) {
            output.m_128362_("Owner", this.ownerUuid);
        }
        // Variant is stored by enum name, not by ordinal.
        output.m_128359_("Variant", this.getVariant().name());
    }

    @Override
    public void m_7378_(CompoundTag input) {
        super.m_7378_(input);
        if (input.m_128403_("Owner")) {
            this.ownerUuid = input.m_128342_("Owner");
        }
        // A missing key falls back to YELLOW; an unknown name makes valueOf throw
        // IllegalArgumentException, which also falls back to YELLOW.
        String variantName = input.m_128441_("Variant") ? input.m_128461_("Variant") : WhistleItem.ChocoboVariant.YELLOW.name();
        try {
            this.setVariant(WhistleItem.ChocoboVariant.valueOf(variantName));
        } catch (IllegalArgumentException ignored) {
            this.setVariant(WhistleItem.ChocoboVariant.YELLOW);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.KWEH.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.KWEH.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.KWEH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Step sound at a fixed volume of 0.12 and pitch of 1.35, whatever the block.
        this.m_5496_(SoundEvents.f_12036_, 0.12F, 1.35F);
    }
}
