/*
 * JUnit tests that drive the anomaly through a TestWorld harness, ticking the world and checking
 * its entities, sounds, particles, blocks, player health and messages. Helpers build a night
 * overworld and spawn anomalies at a z offset. Each test then advances ticks, sometimes until a
 * condition holds, and checks transformation and combat, the phase-one rules, the shrinking
 * stalking distance, paranoia, the friendly stalker's REC overlay, and saving and loading.
 */
package com.example.abadimod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.abadimod.entity.*;
import com.example.abadimod.registry.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class AnomalyTest {
    static TestWorld night() {
        TestWorld w = new TestWorld(false);
        // Time 14000 puts the overworld at night; the daytime case below relies on a fresh world
        // not having this.
        w.overworld.m_8615_(14000);
        return w;
    }

    static AnomalyEntity anomaly(TestWorld w, double dz) { return w.spawn(ModEntities.ANOMALY.get(), 0, 0, dz); }

    static void tickUntilHurt(TestWorld w) {
        // The 200-tick cap keeps a test whose attack never lands from looping forever; it stops
        // early as soon as health leaves 20.
        for (int i = 0; i < 200 && w.player.m_21223_() == 20.0F; i++) w.tick(1);
    }

    @Test
    void playerHitTransformsItAndTheTransformedAnomalyHitsBack() {
        TestWorld w = night();
        AnomalyEntity a = anomaly(w, -5);
        a.m_6469_(new DamageSource(w.player), 1.0F);
        assertTrue(a.isTransforming());
        assertEquals(ModSounds.ANOMALY_TRANSFORM.get(), w.overworld.sounds.get(0).what());
        assertFalse(w.overworld.particles.isEmpty());
        // Transformation takes exactly 40 ticks: after 39 it is still under way, and the 40th tick
        // completes it and moves the anomaly to phase 3.
        w.tick(39);
        assertFalse(a.isTransformed());
        w.tick(1);
        assertTrue(a.isTransformed() && a.getPhase() == 3);
        // A transformed anomaly carries the same 0.7 and 20.0 that Transformed3BaaDiEntity's
        // attribute builder sets.
        assertEquals(List.of(0.7, 20.0), List.of(a.m_21133_(Attributes.f_22279_), a.m_21133_(Attributes.f_22281_)));
        tickUntilHurt(w);
        // 20 damage against 20 health kills the player in one hit, and the swing flag is still set
        // afterwards.
        assertEquals(0.0F, w.player.m_21223_());
        assertTrue(a.f_20911_);
    }

    @Test
    void bossSpawnsTransformedWithItsOwnStatsAndAttacks() {
        TestWorld w = new TestWorld(true);
        w.giveDrives(20, 1);
        Transformed3BaaDiEntity boss = w.spawn(ModEntities.TRANSFORMED_3BAADI.get(), 0, 0, -6);
        assertTrue(boss.isTransformed() && boss.getPhase() == 3);
        assertEquals(0.7, boss.m_21133_(Attributes.f_22279_));
        tickUntilHurt(w);
        // Only a drop below 20 is required here, because the boss only has to land an attack.
        assertTrue(w.player.m_21223_() < 20.0F);
    }

    @Test
    void phaseOneRulesOutsideS6() {
        TestWorld w = night();
        // Two anomalies at z -30 and -35: after one tick the later one is removed, so only one may
        // exist at a time outside S6.
        AnomalyEntity first = anomaly(w, -30), second = anomaly(w, -35);
        w.tick(1);
        assertFalse(first.m_213877_());
        assertTrue(second.m_213877_());

        // A fresh world that is not set to night removes its anomaly on the first tick and leaves
        // particles.
        w = new TestWorld(false);
        AnomalyEntity atDawn = anomaly(w, -30);
        w.tick(1);
        assertTrue(atDawn.m_213877_());
        assertFalse(w.overworld.particles.isEmpty());

        w = night();
        // Positive z lies in the player's view, so an anomaly spawned at +5 is seen and removed
        // within 20 ticks, playing a vanilla sound.
        AnomalyEntity seen = anomaly(w, 5);
        w.tick(20);
        assertTrue(seen.m_213877_());
        assertTrue(S6Test.sounds(w.overworld).contains(SoundEvents.f_11852_));

        w = night();
        anomaly(w, -10);
        BlockPos torch = new BlockPos(2, 64, -10);
        w.overworld.m_7731_(torch, Blocks.f_50081_.m_49966_(), 3);
        // After 40 ticks the torch two blocks beside the anomaly at z -10 must be gone.
        w.tick(40);
        assertTrue(w.overworld.m_8055_(torch).m_60795_());

        w = new TestWorld(true); // no despawn or duplicates in S6, so a second anomaly is a decoy
        w.giveDrives(20, 1);
        AnomalyEntity far = anomaly(w, 45);
        far.setPhase(2); // watched, so it holds still
        // Loops until a second AnomalyEntity exists in S6, capped at 12000 ticks. Index 1 is taken
        // as the decoy and must stand within 8 blocks of the watched anomaly.
        for (int i = 0; i < 12000 && w.all(w.s6, AnomalyEntity.class).size() < 2; i++) w.tick(1);
        AnomalyEntity decoy = w.all(w.s6, AnomalyEntity.class).get(1);
        assertTrue(decoy.m_20270_(far) < 8.0);

        w = night(); // a reloaded decoy is still no duplicate
        anomaly(w, -30);
        // The decoy's saved tag is loaded into a second overworld anomaly. Unlike the second
        // anomaly at -35 earlier, it survives the next tick.
        CompoundTag tag = new CompoundTag();
        decoy.m_7380_(tag);
        AnomalyEntity copy = anomaly(w, -35);
        copy.m_7378_(tag);
        w.tick(1);
        assertFalse(copy.m_213877_());
    }

    @Test
    void stalkingDistanceShrinksInStepsToEightThenParanoiaBegins() {
        TestWorld w = new TestWorld(true);
        w.giveDrives(20, 1);
        AnomalyEntity a = anomaly(w, -30);
        // After 1600 ticks the target distance has stepped down to 45. Spawned at -30, the anomaly
        // is already inside that distance, so it has not moved from -29.5.
        w.tick(1600);
        assertEquals(45.0, a.getTargetStalkingDistance());
        assertEquals(-29.5, a.m_20189_(), 1e-9);
        int ticks = 1600;
        // Phase 2 must arrive after tick 4800 and before 6000, with the anomaly by then within 8
        // blocks of the player.
        for (; a.getPhase() == 1 && ticks < 6000; ticks++) w.tick(1);
        assertEquals(2, a.getPhase());
        assertTrue(ticks >= 4800);
        assertTrue(a.m_20270_(w.player) <= 8.0);
    }

    @Test
    void phaseOneHarassesThePlayer() {
        TestWorld w = new TestWorld(false);
        w.overworld.m_8615_(13000);
        // Nine filled hotbar slots and a 5 by 5 floor at y 63 give the assertions something to
        // lose and a layer at y 64 where a block can appear.
        for (int slot = 0; slot < 9; slot++) w.give(slot, Items.f_41904_, 1);
        for (BlockPos floor : BlockPos.m_121940_(new BlockPos(-2, 63, -2), new BlockPos(2, 63, 2))) w.overworld.m_7731_(floor, Blocks.f_50080_.m_49966_(), 3);
        anomaly(w, -12);
        BlockPos lantern = new BlockPos(3, 64, -12);
        w.overworld.m_7731_(lantern, Blocks.f_50681_.m_49966_(), 3);
        w.tick(4000);
        assertTrue(w.count(Items.f_41904_) < 9);
        boolean placed = false;
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(-2, 64, -2), new BlockPos(2, 64, 2))) placed |= !w.overworld.m_8055_(p).m_60795_();
        // Over 4000 ticks, either a block must appear on the layer above the floor or the lantern
        // beside the anomaly must be removed.
        assertTrue(placed || w.overworld.m_8055_(lantern).m_60795_());
        List<Object> sounds = S6Test.sounds(w.overworld);
        assertTrue(sounds.contains(ModSounds.HEARTBEAT.get()));
        assertTrue(sounds.contains(ModSounds.WHISPER.get()) || sounds.contains(ModSounds.DISTANT_JUMPSCARE.get()));
    }

    @Test
    void paranoidAnomalyCreepsOnlyUnseenAndMakesThePlayerDrop() {
        TestWorld w = night();
        w.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_));
        AnomalyEntity a = anomaly(w, 20);
        // At z 20 it is in view, so it stays at 20.5 for 20 ticks. Once the player turns 180
        // degrees it is unseen and must creep below 18 within 20 ticks.
        a.setPhase(2);
        w.tick(20);
        assertEquals(20.5, a.m_20189_(), 1e-9);
        w.player.m_146922_(180.0F);
        w.tick(20);
        assertTrue(a.m_20189_() < 18.0);
        // Ticks until the main hand is empty, capped at 8000; the first dropped ItemEntity must be
        // the item that was held.
        for (int i = 0; i < 8000 && !w.player.m_21205_().m_41619_(); i++) w.tick(1);
        assertEquals(Items.f_42415_, w.all(w.overworld, ItemEntity.class).get(0).m_32055_().m_41720_());
    }

    @Test
    void friendlyStalkerFollowsNeverHurtsAndIsFilmed() {
        TestWorld w = night();
        AnomalyEntity stalker = anomaly(w, -10);
        // Phase 0 with the stalker flag set: StalkerGoal stops at 4 blocks, so after 100 ticks the
        // gap lies between 3 and 4.5 and health is untouched.
        stalker.setStalker(true);
        stalker.setPhase(0);
        w.tick(100);
        double distance = stalker.m_20270_(w.player);
        assertTrue(distance > 3.0 && distance < 4.5);
        assertEquals(20.0F, w.player.m_21223_());
        assertTrue(recShown(w));
        // Setting the transformed flag alone removes the REC overlay, with no tick in between.
        stalker.setTransformed(true);
        assertFalse(recShown(w));
    }

    /** The REC blinks with the clock, so a second of frames catches it if it is there. */
    static boolean recShown(TestWorld w) {
        // 1100 ms of wall-clock time is a margin over one full blink; the loop returns on the
        // first frame whose drawn text contains REC.
        for (long end = System.currentTimeMillis() + 1100; System.currentTimeMillis() < end; ) {
            if (Minecraft.m_91087_().renderFrame(w.player).drawn.contains("REC")) return true;
        }
        return false;
    }

    @Test
    void saveAndLoadKeepPhaseTransformationHeldItemSleepAndStalker() {
        TestWorld w = new TestWorld(false);
        AnomalyEntity saved = anomaly(w, 5), loaded = anomaly(w, 6);
        saved.setPhase(2);
        saved.setTransformed(true);
        saved.setItemEquipped(true);
        saved.setAIState(1);
        saved.setStalker(true);
        CompoundTag tag = new CompoundTag();
        saved.m_7380_(tag);
        loaded.m_7378_(tag);
        // Attack damage 20 is restored too, so loading a transformed anomaly gives back its
        // transformed attribute as well as the flag.
        assertEquals(List.of(2, true, true, 1, 20.0, true), List.of(loaded.getPhase(), loaded.isTransformed(), loaded.isItemEquipped(), loaded.getAIState(), loaded.m_21133_(Attributes.f_22281_), loaded.isStalker()));
    }
}
