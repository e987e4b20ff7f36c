/*
 * Defines a pinned, always-yellow chocobo that takes no passengers and opens an AlphaChocoboMenu
 * when a ServerPlayer interacts with it. On its first update it records its coordinates as home.
 * While f_46443_ is false, each later update stops navigation, sets motion to Vec3.f_82478_ and
 * moves it back to home if it has drifted. It then turns slowly toward a random yaw and now and
 * then starts a synced wing-flap countdown, which the wing animation overrides read. Home, idle
 * yaw, turn cooldown and flap countdown go into the tag and are read back from it.
 */
package com.example.chocobowhistles.entity;

import com.example.chocobowhistles.item.WhistleItem;
import com.example.chocobowhistles.screen.AlphaChocoboMenu;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Reuses the parent's synced variant, AIRBORNE flag and riding code, but both dismissal hooks
 * return false, so an unridden alpha never starts the parent's dismissal countdown.
 */
public class AlphaChocoboEntity extends ChocoboEntity {
    /**
     * Synced countdown of remaining flap steps; while it is above zero the wing overrides use
     * fixed values, and each update with f_46443_ false lowers it by one.
     */
    private static final EntityDataAccessor<Integer> IDLE_FLAP_TICKS =
            SynchedEntityData.m_135353_(AlphaChocoboEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Home coordinates, captured by setHome or loaded from the tag; m_8119_ moves the entity back
     * here whenever it drifts past the threshold.
     */
    private double homeX;
    private double homeY;
    private double homeZ;
    /**
     * Stays false until setHome runs; m_7378_ sets it true only if the tag stored HomeSet as true,
     * so an entity loaded without it captures a new home at its loaded position on its next
     * update.
     */
    private boolean homeSet;
    /**
     * Yaw the idle turning steers toward, at most 2.2 degrees per update.
     */
    private float idleTargetYaw = m_146908_();
    /**
     * Updates left before a new random target is picked; 0 means a pick happens on the next
     * update.
     */
    private int idleTurnCooldown;

    public AlphaChocoboEntity(EntityType<? extends ChocoboEntity> entityType, Level level) {
        super(entityType, level);
        // Set again on every update and after loading, so the alpha reports YELLOW whatever a tag
        // or other caller sets.
        this.setVariant(WhistleItem.ChocoboVariant.YELLOW);
        this.m_21530_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the flap counter next to the parent's synced values, starting at 0 so no flap
        // plays at first.
        this.f_19804_.m_135372_(IDLE_FLAP_TICKS, 0);
    }

    @Override
    protected void m_8099_() {
        // Leaves out the parent's stroll goal and keeps only the two look goals, since the entity
        // is held at home anyway.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
    }

    /**
     * Returning false stops the parent's m_8119_ from starting dismissal when no one is riding.
     */
    @Override
    protected boolean shouldAutoDismissWithoutPassenger() {
        return false;
    }

    /**
     * Stops the parent's m_20351_ override from starting dismissal when a Player passenger is
     * removed.
     */
    @Override
    protected boolean shouldDismissOnPassengerRemoved() {
        return false;
    }

    /**
     * Refuses every passenger, unlike the parent, which accepts a single Player.
     */
    @Override
    public boolean m_7310_(Entity passenger) {
        return false;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // When f_46443_ is set it reports SUCCESS and opens nothing; only the ServerPlayer branch
        // below opens the menu.
        if (player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            // The menu factory captures this entity, so AlphaChocoboMenu is built with a reference
            // to the alpha; the title is a translation key.
            serverPlayer.m_5893_(new SimpleMenuProvider(
                    (syncId, inventory, ignored) -> new AlphaChocoboMenu(syncId, inventory, this),
                    Component.m_237115_("entity.chocobowhistles.alpha_chocobo")
            ));
        }

        // CONSUME is also returned for a player that is not a ServerPlayer, and in that case no
        // menu opens.
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Home is captured on the first update, so it takes whatever position the entity holds
        // then, including a position loaded from a tag without HomeSet.
        if (!this.homeSet) {
            this.setHome();
        }

        // Undoes the parent's flight state on every update by clearing the same m_20242_ flag,
        // f_19789_ field and AIRBORNE value that the parent's setAirborne manages.
        this.setVariant(WhistleItem.ChocoboVariant.YELLOW);
        this.m_20242_(false);
        this.f_19789_ = 0.0F;
        this.setAirborne(false);

        // Pinning, turning and flap scheduling run only when f_46443_ is false, the same check the
        // parent uses before it starts dismissal.
        if (!this.m_9236_().f_46443_) {
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);

            // Keep the entity pinned to its home position
            if (this.m_20275_(this.homeX, this.homeY, this.homeZ) > 0.0025) {
                // Moves back with the current yaw and pitch only when m_20275_ to home is above
                // 0.0025, so very small offsets cause no move on each update.
                this.m_7678_(this.homeX, this.homeY, this.homeZ, this.m_146908_(), this.m_146909_());
            }

            // Example: if m_188503_(90) returns 40 at a pick, the cooldown becomes 90, so the same
            // target is kept for the next 90 updates before a new one is drawn.
            if (this.idleTurnCooldown > 0) {
                this.idleTurnCooldown--;
            } else {
                this.idleTargetYaw = this.f_19796_.m_188501_() * 360.0F;
                this.idleTurnCooldown = 50 + this.f_19796_.m_188503_(90);
            }

            // The stepped yaw goes to all three rotation setters, in the same way as the parent's
            // syncRiderRotation.
            float newYaw = stepAngleTowards(this.m_146908_(), this.idleTargetYaw, 2.2F);
            this.m_146922_(newYaw);
            this.m_5618_(newYaw);
            this.m_5616_(newYaw);

            // An active flap counts down by one per update; when idle, a new one starts only when
            // m_188503_(90) returns 0 and lasts 14 plus m_188503_(8) updates, e.g. 14 + 5 = 19.
            int flapTicks = this.f_19804_.m_135370_(IDLE_FLAP_TICKS);
            if (flapTicks > 0) {
                this.f_19804_.m_135381_(IDLE_FLAP_TICKS, flapTicks - 1);
            } else if (this.f_19796_.m_188503_(90) == 0) {
                this.f_19804_.m_135381_(IDLE_FLAP_TICKS, 14 + this.f_19796_.m_188503_(8));
            }
        }
    }

    private void setHome() {
        this.homeX = this.m_20185_();
        this.homeY = this.m_20186_();
        this.homeZ = this.m_20189_();
        this.homeSet = true;
        this.idleTargetYaw = this.m_146908_();
    }

    /**
     * Clamps the m_14177_ result of target minus current to plus or minus maxStep, so a large
     * difference moves at most maxStep per call and a smaller one lands on the target.
     */
    private static float stepAngleTowards(float current, float target, float maxStep) {
        float delta = Mth.m_14177_(target - current);
        return current + Mth.m_14036_(delta, -maxStep, maxStep);
    }

    /**
     * While the synced flap counter runs, these fixed values (speed 1.45, strength 0.58) replace
     * the parent's, which return 0 for a chocobo that is not airborne.
     */
    @Override
    public float getWingAnimationSpeed() {
        return this.f_19804_.m_135370_(IDLE_FLAP_TICKS) > 0 ? 1.45F : super.getWingAnimationSpeed();
    }

    @Override
    public float getWingAnimationStrength() {
        return this.f_19804_.m_135370_(IDLE_FLAP_TICKS) > 0 ? 0.58F : super.getWingAnimationStrength();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Stores the pin and idle state next to the parent's owner and variant, so a reload keeps
        // the same home and idle animation.
        super.m_7380_(tag);
        tag.m_128347_("HomeX", this.homeX);
        tag.m_128347_("HomeY", this.homeY);
        tag.m_128347_("HomeZ", this.homeZ);
        tag.m_128379_("HomeSet", this.homeSet);
        tag.m_128350_("IdleTargetYaw", this.idleTargetYaw);
        tag.m_128405_("IdleTurnCooldown", this.idleTurnCooldown);
        tag.m_128405_("IdleFlapTicks", this.f_19804_.m_135370_(IDLE_FLAP_TICKS));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each missing key has a fallback: home falls back to the current position, target yaw to
        // the current yaw, and both counters to 0.
        this.homeX = tag.m_128441_("HomeX") ? tag.m_128459_("HomeX") : this.m_20185_();
        this.homeY = tag.m_128441_("HomeY") ? tag.m_128459_("HomeY") : this.m_20186_();
        this.homeZ = tag.m_128441_("HomeZ") ? tag.m_128459_("HomeZ") : this.m_20189_();
        this.homeSet = tag.m_128441_("HomeSet") && tag.m_128471_("HomeSet");
        this.idleTargetYaw = tag.m_128441_("IdleTargetYaw") ? tag.m_128457_("IdleTargetYaw") : this.m_146908_();
        this.idleTurnCooldown = tag.m_128441_("IdleTurnCooldown") ? tag.m_128451_("IdleTurnCooldown") : 0;
        this.f_19804_.m_135381_(IDLE_FLAP_TICKS, tag.m_128441_("IdleFlapTicks") ? tag.m_128451_("IdleFlapTicks") : 0);
        // Sets YELLOW again after the parent's m_7378_ has applied whatever Variant the tag held.
        this.setVariant(WhistleItem.ChocoboVariant.YELLOW);
    }
}
