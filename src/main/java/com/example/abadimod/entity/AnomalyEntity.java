/*
 * Drives a hostile GeckoLib-animated monster whose behaviour lives in synced data keys: the server
 * decides them, and clients read them to pick animations. Each server tick first applies the
 * special dimension's disk rules. Then, for the single main instance, it handles duplicate and
 * daytime removal and a 20-tick check that can vanish it, teleport it, break a nearby block or
 * spawn a decoy. Later in the same tick it finishes any transform countdown, rewrites the movement
 * and attack flags, and harasses the nearest player by phase. Damage from a player starts the
 * transform, and the animation controllers read the resulting flags.
 */
package com.example.abadimod.entity;

import com.example.abadimod.entity.goal.AggressiveGoal;
import com.example.abadimod.entity.goal.ParanoiaGoal;
import com.example.abadimod.entity.goal.StalkerGoal;
import com.example.abadimod.entity.goal.StalkingGoal;
import com.example.abadimod.registry.ModDimensions;
import com.example.abadimod.registry.ModEntities;
import com.example.abadimod.registry.ModItems;
import com.example.abadimod.registry.ModSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AnomalyEntity extends Monster implements GeoEntity {
    /**
     * Animation state cache returned by getAnimatableInstanceCache, created once per entity from
     * this instance.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Phase number, 1 by default and set to 3 when the transform countdown ends. Phase 1 enables
     * vanishing, block breaking, inventory and vandalism actions; phase 2 enables the hand-item
     * drop. Every key declared here needs a default in m_8097_ before it is read.
     */
    private static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_TRANSFORMED = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_TRANSFORMING = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Mirrors whether the entity's main hand holds anything; the tick only writes it when it
     * differs from the real hand.
     */
    private static final EntityDataAccessor<Boolean> IS_HOLDING_ITEM = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);

    /**
     * These seven movement and attack flags are recomputed from motion on every server tick and
     * only feed the animation controllers, so a value set elsewhere is overwritten on the next
     * tick.
     */
    private static final EntityDataAccessor<Boolean> IS_RUNNING = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_WALKING = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_IDLE = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_ATTACKING = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_TRANSFORMED_ATTACKING = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_TRANSFORMED_WALKING = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_TRANSFORMED_RUNNING = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Stalker and decoy instances skip the phase handling, duplicate removal and daytime removal;
     * decoys get their flag from the decoy branch of the tick before being added.
     */
    private static final EntityDataAccessor<Boolean> IS_STALKER = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_DECOY = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Set to 1 while frozen in the special dimension with no disks nearby and to 0 otherwise
     * there; outside that dimension the tick leaves it unchanged.
     */
    private static final EntityDataAccessor<Integer> AI_STATE = SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135028_);


    public AnomalyEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Gives the water path type a malus of -1, which the pathfinder treats as impassable, so
        // routes avoid water.
        m_21441_(BlockPathTypes.WATER, -1.0f);
    }

    /**
     * The second and third values (0.35 and 10) are the ones setTransformed(false) restores, and a
     * transform doubles them to 0.7 and 20.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22277_, 64.0D); // Keep follow range high
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(PHASE, 1);
        this.f_19804_.m_135372_(IS_TRANSFORMED, false);
        this.f_19804_.m_135372_(IS_TRANSFORMING, false);
        this.f_19804_.m_135372_(IS_HOLDING_ITEM, false);
        this.f_19804_.m_135372_(IS_RUNNING, false);
        this.f_19804_.m_135372_(IS_WALKING, false);
        this.f_19804_.m_135372_(IS_IDLE, true);
        this.f_19804_.m_135372_(IS_ATTACKING, false);
        this.f_19804_.m_135372_(IS_TRANSFORMED_ATTACKING, false);
        this.f_19804_.m_135372_(IS_TRANSFORMED_WALKING, false);
        this.f_19804_.m_135372_(IS_TRANSFORMED_RUNNING, false);

        this.f_19804_.m_135372_(IS_STALKER, false);
        this.f_19804_.m_135372_(IS_DECOY, false);
        this.f_19804_.m_135372_(AI_STATE, 0);
    }

    public boolean isTransformed() {
        return this.f_19804_.m_135370_(IS_TRANSFORMED);
    }

    /**
     * Writes the flag, then rewrites the base values of two attributes, doubling them when true
     * and restoring the createAttributes values when false; each null check skips an attribute the
     * entity lacks. Both the transform countdown and loading call this, so a saved transformed
     * entity gets its raised stats back.
     */
    public void setTransformed(boolean transformed) {
        this.f_19804_.m_135381_(IS_TRANSFORMED, transformed);
        if (transformed) {
            if (this.m_21051_(Attributes.f_22279_) != null) {
                this.m_21051_(Attributes.f_22279_).m_22100_(0.7D);
            }
            if (this.m_21051_(Attributes.f_22281_) != null) {
                this.m_21051_(Attributes.f_22281_).m_22100_(20.0D);
            }
        } else {
            if (this.m_21051_(Attributes.f_22279_) != null) {
                this.m_21051_(Attributes.f_22279_).m_22100_(0.35D);
            }
            if (this.m_21051_(Attributes.f_22281_) != null) {
                this.m_21051_(Attributes.f_22281_).m_22100_(10.0D);
            }
        }
    }

    public boolean isStalker() {
        return this.f_19804_.m_135370_(IS_STALKER);
    }

    public void setStalker(boolean stalker) {
        this.f_19804_.m_135381_(IS_STALKER, stalker);
    }

    public int getPhase() {
        return this.f_19804_.m_135370_(PHASE);
    }

    public void setPhase(int pPhase) {
        this.f_19804_.m_135381_(PHASE, pPhase);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Phase", getPhase());
        pCompound.m_128379_("IsTransformed", isTransformed());
        pCompound.m_128379_("IsHoldingItem", isItemEquipped());
        pCompound.m_128405_("AIState", getAIState());
        pCompound.m_128379_("IsStalker", isStalker());
        pCompound.m_128379_("IsDecoy", this.f_19804_.m_135370_(IS_DECOY));
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        // Restores through the setters so setTransformed reapplies the attribute values; a missing
        // key reads as 0 or false, so a tag without Phase yields phase 0.
        super.m_7378_(pCompound);
        setPhase(pCompound.m_128451_("Phase"));
        setTransformed(pCompound.m_128471_("IsTransformed"));
        setItemEquipped(pCompound.m_128471_("IsHoldingItem"));
        setAIState(pCompound.m_128451_("AIState"));
        setStalker(pCompound.m_128471_("IsStalker"));
        this.f_19804_.m_135381_(IS_DECOY, pCompound.m_128471_("IsDecoy"));
    }

    public int getAIState() {
        return this.f_19804_.m_135370_(AI_STATE);
    }

    public void setAIState(int state) {
        this.f_19804_.m_135381_(AI_STATE, state);
    }

    public boolean isItemEquipped() {
        return this.f_19804_.m_135370_(IS_HOLDING_ITEM);
    }

    public void setItemEquipped(boolean holdingItem) {
        this.f_19804_.m_135381_(IS_HOLDING_ITEM, holdingItem);
    }

    public boolean isTransforming() {
        return this.f_19804_.m_135370_(IS_TRANSFORMING);
    }

    public void setTransforming(boolean transforming) {
        this.f_19804_.m_135381_(IS_TRANSFORMING, transforming);
    }

    public boolean isRunning() {
        return this.f_19804_.m_135370_(IS_RUNNING);
    }

    public void setRunning(boolean running) {
        this.f_19804_.m_135381_(IS_RUNNING, running);
    }

    public boolean isWalking() {
        return this.f_19804_.m_135370_(IS_WALKING);
    }

    public void setWalking(boolean walking) {
        this.f_19804_.m_135381_(IS_WALKING, walking);
    }

    public boolean isIdle() {
        return this.f_19804_.m_135370_(IS_IDLE);
    }

    public void setIdle(boolean idle) {
        this.f_19804_.m_135381_(IS_IDLE, idle);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(IS_ATTACKING);
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(IS_ATTACKING, attacking);
    }

    public boolean isTransformedAttacking() {
        return this.f_19804_.m_135370_(IS_TRANSFORMED_ATTACKING);
    }

    public void setTransformedAttacking(boolean attacking) {
        this.f_19804_.m_135381_(IS_TRANSFORMED_ATTACKING, attacking);
    }

    public boolean isTransformedWalking() {
        return this.f_19804_.m_135370_(IS_TRANSFORMED_WALKING);
    }

    public void setTransformedWalking(boolean walking) {
        this.f_19804_.m_135381_(IS_TRANSFORMED_WALKING, walking);
    }

    public boolean isTransformedRunning() {
        return this.f_19804_.m_135370_(IS_TRANSFORMED_RUNNING);
    }

    public void setTransformedRunning(boolean running) {
        this.f_19804_.m_135381_(IS_TRANSFORMED_RUNNING, running);
    }

    @Override
    protected void m_8099_() {
        // When goals compete, the lower number wins. ParanoiaGoal and AggressiveGoal share
        // priority 3, and the two looking goals at 8 only run when nothing above claims the same
        // controls.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new StalkerGoal(this));
        this.f_21345_.m_25352_(2, new StalkingGoal(this));
        this.f_21345_.m_25352_(3, new ParanoiaGoal(this));
        this.f_21345_.m_25352_(3, new AggressiveGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        // Targets the nearest player; the true argument requires line of sight.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Counts down from 40 after transform() starts it; 0 means no transform is pending.
     */
    private int transformationTimer = 0;
    /**
     * Grows by one on each tick in phase 1 with a qualifying player within 100 blocks. Nothing
     * resets it, so the stalking distance only shrinks over the entity's life.
     */
    private int stalkingTicks = 0;
    /**
     * Preferred stalking distance read through getTargetStalkingDistance; it stays between 50 and
     * 8.
     */
    private double currentTargetDistance = 50.0;
    /**
     * Ticks before the first inventory action can fire; after each firing it becomes 3600 to 5999.
     */
    private int inventoryInterferenceCooldown = 2400; // 2 minutes
    /**
     * Ticks before the first vandalism can fire; after each firing it becomes 1200 to 2399.
     */
    private int vandalismCooldown = 600; // 30 seconds

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs only on the server side of the level; the synced flags written
        // here reach clients from there.
        if (!this.m_9236_().m_5776_()) {
            Level level = this.m_9236_();
            // Nearest player within 64 blocks, used only for the disk count; with no player the
            // count is 0.
            Player nearestPlayer = level.m_45930_(this, 64.0);
            int diskCount = (nearestPlayer != null) ? getDiskCount(nearestPlayer) : 0;

            // In this dimension the disk count drives the state on every tick. With none,
            // navigation stops, motion is zeroed and three movement setters get 0. With one or
            // two, state becomes 0. With three or more the entity starts transforming, and once it
            // is transforming or transformed the else branch sets state 0 again.
            if (level.m_46472_().equals(ModDimensions.ART_MINERS_S6_LEVEL)) {
                if (diskCount == 0) {
                    this.m_21573_().m_26573_();
                    this.m_20256_(Vec3.f_82478_);
                    this.m_21564_(0.0F);
                    this.m_21567_(0.0F);
                    this.m_21570_(0.0F);
                    this.setAIState(1); // Sleep / Wait
                } else if (diskCount >= 3 && !isTransformed() && !isTransforming()) {
                    transform();
                } else {
                    this.setAIState(0); // Normal
                }
            }

            // Phase Management
            // Decoys and 3rd Person Stalker don't use Phase 1/2 logic
            if (!this.f_19804_.m_135370_(IS_DECOY) && !this.f_19804_.m_135370_(IS_STALKER)) {
                // Only a main instance outside this dimension goes through duplicate and daytime
                // removal; inside it those checks are skipped, but the 20-tick block below still
                // runs.
                boolean isS6 = this.m_9236_().m_46472_().equals(ModDimensions.ART_MINERS_S6_LEVEL);
                if (!isS6) {
                    // Duplicate Prevention
                    List<AnomalyEntity> others = this.m_9236_().m_45976_(AnomalyEntity.class, this.m_20191_().m_82400_(1000.0));
                    for (AnomalyEntity other : others) {
                        if (other != this && !other.f_19804_.m_135370_(IS_DECOY) && !other.f_19804_.m_135370_(IS_STALKER)) {
                            if (other.m_19879_() < this.m_19879_()) {
                                this.m_146870_();
                                return;
                            }
                        }
                    }

                    // Daytime despawn (skipped in S6)
                    if (level.m_46461_()) {
                        if (level instanceof ServerLevel server) {
                            server.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 50, 0.5, 1.0, 0.5, 0.05);
                        }
                        // The entity is removed whether or not particles were sent, and the return
                        // skips the rest of this tick.
                        this.m_146870_();
                        return;
                    }
                }

                // General Logic (every 20 ticks)
                if (this.f_19797_ % 20 == 0) {
                    // A negative range lifts the distance limit, so this finds the nearest player
                    // anywhere in the level.
                    Player p = level.m_45930_(this, -1.0);
                    if (p != null) {
                        double dist = this.m_20270_(p);

                        // Phase 1 Disappear
                        if (this.getPhase() == 1 && isBeingLookedAtBy(p)) {
                            // While watched in phase 1 the entity is halted on each 20-tick check.
                            // It only vanishes, with particles and a sound, when the watcher is
                            // also closer than 8 blocks; the return then ends the tick.
                            this.m_21573_().m_26573_();
                            this.m_20256_(Vec3.f_82478_);
                            this.m_21564_(0.0F);
                            this.m_21567_(0.0F);
                            this.m_21570_(0.0F);

                            if (dist < 8.0) {
                                if (level instanceof ServerLevel server) {
                                    server.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 50, 0.5, 1.0, 0.5, 0.05);
                                    level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0f, 0.5f);
                                }
                                this.m_146870_();
                                return;
                            }
                        }

                        // Adaptive Teleport
                        if (dist > 100.0) {
                            // Picks a random point on a ring 20 to 30 blocks around the player,
                            // then stands the entity one block above the heightmap top at that
                            // column. Flooring keeps negative coordinates on their own column.
                            double ang = this.f_19796_.m_188500_() * 2 * Math.PI;
                            // Example: a random value of 0.5 gives an offset of 25, and an angle
                            // of 0 puts the point 25 blocks along +x from the player.
                            double distOffset = 20.0 + this.f_19796_.m_188500_() * 10.0;
                            double sx = p.m_20185_() + Math.cos(ang) * distOffset;
                            double sz = p.m_20189_() + Math.sin(ang) * distOffset;
                            int sy = this.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(sx), Mth.m_14107_(sz));
                            this.m_6034_(sx, sy + 1.0, sz);
                        }

                        // Light interference (Phase 1 only)
                        else if (dist < 15.0 && this.getPhase() == 1 && this.f_19797_ % 40 == 0) {
                            // Reached only at 100 blocks or less, since teleporting takes
                            // priority. The modulo-40 test inside the 20-tick gate makes this run
                            // on every other check. It scans an inclusive 11 by 6 by 11 box, from
                            // 2 below to 3 above. The first matching block is destroyed with
                            // drops, unlike vandalizeEnvironment, which passes false.
                            BlockPos myPos = this.m_20183_();
                            for (BlockPos pos : BlockPos.m_121940_(myPos.m_7918_(-5, -2, -5), myPos.m_7918_(5, 3, 5))) {
                                BlockState state = this.m_9236_().m_8055_(pos);
                                if (state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_) ||
                                        state.m_60713_(Blocks.f_50139_) || state.m_60713_(Blocks.f_50140_)) {
                                    this.m_9236_().m_46961_(pos, true);
                                    this.m_9236_().m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5f, 1.5f);
                                    break;
                                }
                            }
                        }

                        // Spawn decoys
                        else if (dist > 40.0 && this.f_19796_.m_188503_(50) == 0) {
                            // Reached only between 40 and 100 blocks, with a 1 in 50 chance per
                            // check. The decoy lands up to 5 blocks off in x and z at the same
                            // height. It is flagged before being added, so its first tick already
                            // skips the main-instance logic.
                            AnomalyEntity decoy = ModEntities.ANOMALY.get().m_20615_(this.m_9236_());
                            if (decoy != null) {
                                decoy.m_6034_(this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 10, this.m_20186_(), this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 10);
                                decoy.f_19804_.m_135381_(IS_DECOY, true);
                                this.m_9236_().m_7967_(decoy);
                            }
                        }
                    }
                }
            }

            // Runs on every server tick whatever the dimension or flags. When the counter reaches
            // 0 the entity becomes transformed, which raises its stats through setTransformed, and
            // enters phase 3.
            if (transformationTimer > 0) {
                transformationTimer--;
                if (transformationTimer == 0) {
                    setTransforming(false);
                    setTransformed(true);
                    setPhase(3);
                }
            }
            // Only writes the synced flag when it disagrees with the real main hand.
            boolean holding = !this.m_21205_().m_41619_();
            if (this.isItemEquipped() != holding) {
                this.setItemEquipped(holding);
            }

            // State updates
            boolean moving = this.m_20184_().m_165925_() > 0.000001;
            boolean transformed = isTransformed();
            boolean transforming = isTransforming();
            boolean attacking = this.f_20911_;

            double speedSq = this.m_20184_().m_165925_();

            // Phase 1 vs Transformed Logic
            this.setWalking(moving && !transformed && !transforming);
            this.setTransformedWalking(moving && transformed && speedSq < 0.05); // Slow transformed
            this.setTransformedRunning(moving && transformed && speedSq >= 0.05); // Fast transformed
            // Idle is false while transforming even when motionless, and true for a still
            // transformed entity.
            this.setIdle(!moving && !transforming && !attacking);

            this.setRunning(moving && !transformed && !transforming); // Phase 1 Run
            this.setAttacking(attacking && !transformed); // Phase 1 Attack
            this.setTransformedAttacking(attacking && transformed); // Transformed Attack

            // Harassment target is the nearest player within 100 blocks, skipping creative and
            // spectator players.
            Player player = this.m_9236_().m_45930_(this, 100.0D);
            if (player != null && !player.m_7500_() && !player.m_5833_()) {
                double distance = this.m_20270_(player);

                if (this.getPhase() == 1) {
                    this.stalkingTicks++;
                    if (this.stalkingTicks > 1200) { // After 1 minute
                        // Integer division lowers the distance in 5-block steps every 400 ticks
                        // after the first 1200. At 2000 ticks, 800/400 is 2 and the target is 40.
                        // From 4800 ticks on, the computed 5 is raised to the floor of 8.
                        double target = 50.0 - (this.stalkingTicks - 1200) / 400 * 5.0;

                        this.currentTargetDistance = Math.max(8.0, target);
                    } else {
                        this.currentTargetDistance = 50.0;
                    }

                    // Inventory Manipulation (every 3-5 minutes)
                    if (inventoryInterferenceCooldown > 0) {
                        inventoryInterferenceCooldown--;
                    } else if (distance < 30.0 && this.f_19796_.m_188503_(100) == 0) { // Chance to trigger
                        manipulatePlayerInventory(player);
                        inventoryInterferenceCooldown = 3600 + this.f_19796_.m_188503_(2400);
                    }

                    // Environmental Vandalism (every 1-2 min)
                    if (vandalismCooldown > 0) {
                        vandalismCooldown--;
                    } else if (distance < 25.0 && this.f_19796_.m_188503_(50) == 0) {
                        vandalizeEnvironment();
                        vandalismCooldown = 1200 + this.f_19796_.m_188503_(1200);
                    }
                }

                if (distance < 15) {
                    // The interval grows with distance: at 2 blocks it is 5 + 4 = 9 ticks, at 10
                    // blocks 25 ticks. The heartbeat plays at the player on ticks divisible by it.
                    int beatRate = (int) (5 + (distance * 2));
                    if (this.f_19797_ % beatRate == 0) {
                        this.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.HEARTBEAT.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
                    }
                }

                // About once per 400 ticks, one of two ambient sounds, chosen with even odds,
                // plays at the player.
                if (this.m_217043_().m_188503_(400) == 0) {
                    SoundEvent sound = this.m_217043_().m_188499_() ? ModSounds.WHISPER.get() : ModSounds.DISTANT_JUMPSCARE.get();
                    this.m_9236_().m_5594_(null, player.m_20183_(), sound, SoundSource.AMBIENT, 1.0F, 1.0F);
                }

                // Phase 2: occasionally makes the player drop the held item
                if (this.getPhase() == 2) {
                    // Drops a copy of the stack before emptying the hand; clearing first would
                    // leave only an empty stack to drop.
                    if (this.m_217043_().m_188503_(600) == 0) {
                        ItemStack handItem = player.m_21205_();
                        if (!handItem.m_41619_()) {
                            player.m_7197_(handItem.m_41777_(), true, false);
                            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                            this.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.CREEPY_SOUND.get(), SoundSource.HOSTILE, 1.0F, 0.8F);
                        }
                    }
                }
            }
        }
    }

    private void manipulatePlayerInventory(Player player) {
        // Picks one of the first nine inventory slots; an empty slot means no change and no sound.
        int slot = this.f_19796_.m_188503_(9);
        ItemStack stack = player.m_150109_().m_8020_(slot);
        if (!stack.m_41619_()) {
            player.m_150109_().m_36057_(stack);
            this.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11747_, SoundSource.HOSTILE, 0.5f, 0.5f);
        }
    }

    /**
     * Sums stack sizes, not stacks, over every container slot. Example: one stack of 2 and one of
     * 1 give 3, enough to start the transform in the special dimension.
     */
    private int getDiskCount(Player player) {
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(ModItems.CORRUPTED_HARD_DRIVE.get())) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    private void vandalizeEnvironment() {
        BlockPos myPos = this.m_20183_();
        Level level = this.m_9236_();

        // About 70% of calls try to break a block; the rest try to place one.
        if (this.f_19796_.m_188501_() < 0.7f) { // Break
            // Scans an inclusive 17 by 7 by 17 box and destroys only the first match, without
            // drops; its fourth block type differs from the list used in the tick.
            for (BlockPos pos : BlockPos.m_121940_(myPos.m_7918_(-8, -3, -8), myPos.m_7918_(8, 3, 8))) {
                BlockState state = level.m_8055_(pos);
                if (state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_) || state.m_60713_(Blocks.f_50139_) || state.m_60713_(Blocks.f_50681_)) {
                    level.m_46961_(pos, false);
                    level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5f, 1.5f);
                    break;
                }
            }
        } else { // Build / Place near player
            // Placement needs a player within 20 blocks who is not looking at the entity. The
            // target is within 2 blocks of the player's feet on each horizontal axis and must be
            // air over a non-air block; flag 3 updates neighbours and sends the change to clients.
            Player player = level.m_45930_(this, 20.0);
            if (player != null && !isBeingLookedAtBy(player)) {
                BlockPos target = player.m_20183_().m_7918_(this.f_19796_.m_188503_(5) - 2, 0, this.f_19796_.m_188503_(5) - 2);
                if (level.m_8055_(target).m_60795_() && !level.m_8055_(target.m_7495_()).m_60795_()) {
                    BlockState toPlace = this.f_19796_.m_188499_() ? Blocks.f_50080_.m_49966_() : Blocks.f_50310_.m_49966_();
                    level.m_7731_(target, toPlace, 3);
                    level.m_5594_(null, target, SoundEvents.f_12447_, SoundSource.BLOCKS, 1.0f, 0.5f);
                }
            }
        }
    }

    public double getTargetStalkingDistance() {
        return this.currentTargetDistance;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any damage whose source entity is a player starts the transform before the base method
        // applies the damage; later hits add nothing, since transform() ignores calls while
        // transforming or transformed.
        if (source.m_7639_() instanceof Player) {
            transform();
        }
        return super.m_6469_(source, amount);
    }

    public void transform() {
        // Only the first call has an effect. It sets transforming, starts the 40-tick countdown
        // that the tick completes, and clears three movement flags at once. It then plays a sound
        // and, on a server level, particles.
        if (!this.isTransformed() && !this.isTransforming()) {
            this.setTransforming(true);
            this.transformationTimer = 40; // 2 seconds at 20 TPS

            // Set states for transformation
            this.setIdle(false);
            this.setWalking(false);
            this.setRunning(false);

            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.ANOMALY_TRANSFORM.get(), SoundSource.HOSTILE, 2.0F, 1.0F);
            if (this.m_9236_() instanceof ServerLevel server) {
                server.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 100, 1.0, 2.0, 1.0, 0.1);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The third argument is the transition length in ticks. The transform clip plays once and
        // is held while transforming or transformed; otherwise this controller stops.
        controllers.add(new AnimationController<>(this, "transform_controller", 5, event -> {
            if (this.isTransforming() || this.isTransformed()) {
                return event.setAndContinue(RawAnimation.begin().thenPlay("animation.anomaly.transform"));
            }
            return PlayState.STOP;
        }));

        // Stopped during the transform so only the transform clip shows; a transformed entity with
        // no run or walk flag falls through to the idle loop.
        controllers.add(new AnimationController<>(this, "movement_controller", 5, event -> {
            if (this.isTransforming()) {
                return PlayState.STOP;
            }

            if (this.isTransformed()) {
                if (this.isTransformedRunning()) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.anomaly.transformed_run"));
                }
                if (this.isTransformedWalking() || this.isWalking()) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.anomaly.walk"));
                }
            } else {
                // Phase 1 / 2 Logic
                if (this.isRunning()) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.anomaly.run"));
                }
                if (this.isWalking()) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.anomaly.walk"));
                }
            }

            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.anomaly.idle"));
        }));

        controllers.add(new AnimationController<>(this, "attack_controller", 5, event -> {
            // Plays the attack clip while a base-class counter is above zero, and stops otherwise.
            if (this.f_20913_ > 0) {
                return event.setAndContinue(RawAnimation.begin().thenPlay("animation.anomaly.attack"));
            }
            return PlayState.STOP;
        }));
    }



    public boolean isBeingLookedAtBy(Player p) {
        // Uses the player's view vector and the eye-to-eye offset, both normalised so their dot
        // product is the cosine of the angle between them.
        Vec3 look = p.m_20252_(1.0F).m_82541_();
        Vec3 toEntity = new Vec3(this.m_20185_() - p.m_20185_(), this.m_20188_() - p.m_20188_(), this.m_20189_() - p.m_20189_());
        double distance = toEntity.m_82553_();
        toEntity = toEntity.m_82541_();
        double dot = look.m_82526_(toEntity);
        // The threshold is 1 less 0.5 divided by the eye-to-eye distance, so the allowed cone
        // narrows as the player gets further away. At distance 1 the dot product must exceed 0.5
        // (about 60 degrees off the view line); at distance 10 it must exceed 0.95. Line of sight
        // is required as well.
        return dot > 1.0D - 0.5D / distance && p.m_142582_(this);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
