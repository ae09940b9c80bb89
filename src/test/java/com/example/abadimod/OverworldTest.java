/*
 * Tests for overworld events around the player: the midnight broadcast spawn, where a night
 * stalker stands and teleports, the cursed play button's effect on animals, sounds underground,
 * viewer chat, and the old computer's two outcomes. Each test builds a TestWorld, sets the time,
 * position, blocks or random seed, ticks, and checks entities, messages, effects and sounds.
 * computer() lays the shared floor and block for the computer test.
 */
package com.example.abadimod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.abadimod.entity.AnomalyEntity;
import com.example.abadimod.registry.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class OverworldTest {
    /**
     * Distance in the x-z plane only, so differences in height between columns do not count.
     */
    static double horizontal(Entity e, double x, double z) { return Math.hypot(e.m_20185_() - x, e.m_20189_() - z); }

    @Test
    void midnightBroadcastSpawnsOneInvisibleAnomalyOnceANight() {
        TestWorld w = new TestWorld(false);
        w.tick(1); // daylight resets the night's flag
        // Time 17999 followed by 60 ticks crosses midnight once, and the broadcast message and the
        // spawn must each happen only once in that span.
        w.overworld.m_8615_(17999);
        w.tick(60);
        assertEquals(1, Collections.frequency(w.player.messages, "§cBroadcasting to 1,000,000 viewers..."));
        List<AnomalyEntity> anomalies = w.all(w.overworld, AnomalyEntity.class);
        assertEquals(1, anomalies.size());
        // The effect's m_19564_ must be 1, and the anomaly must stand exactly 15 blocks from the
        // player's column centre at 0.5, 0.5.
        assertEquals(1, anomalies.get(0).m_21124_(MobEffects.f_19609_).m_19564_());
        assertEquals(15.0, horizontal(anomalies.get(0), 0.5, 0.5), 1e-6);
    }

    @Test
    void nightStalkerAndItsTeleportStandAboveTheirOwnNegativeColumn() {
        TestWorld w = new TestWorld(false);
        w.player.m_6034_(-1000.5, 100, -1000.5);
        // every column's surface height differs from its neighbour's along x
        for (int x = -1070; x <= -930; x++) {
            // floorMod keeps heights between 60 and 64 for negative x too; for column -1001,
            // floorMod gives 4, so the block sits at y 64.
            for (int z = -1070; z <= -930; z++) w.overworld.m_7731_(new BlockPos(x, 60 + Math.floorMod(x, 5), z), Blocks.f_50080_.m_49966_(), 3);
        }
        w.overworld.m_8615_(14000);
        w.tick(100);
        AnomalyEntity stalker = w.all(w.overworld, AnomalyEntity.class).get(0);
        assertEquals(1, stalker.getPhase());
        double distance = horizontal(stalker, -1000.5, -1000.5);
        // The stalker must spawn between 48 and 64 blocks away horizontally, in phase 1.
        assertTrue(distance >= 48 && distance <= 64);
        // The expected y is 62 plus floorMod of the stalker's own column, so for column -1001 it
        // must be 66.
        assertEquals(62 + Math.floorMod(Mth.m_14107_(stalker.m_20185_()), 5), stalker.m_20186_());

        stalker.m_6034_(-1200.5, 100, -1000.5); // over 100 blocks away: it teleports back on its 20th tick
        w.tick(20);
        distance = horizontal(stalker, -1000.5, -1000.5);
        // Moved 200 blocks off, it must come back to within 20 to 30 blocks after 20 ticks and
        // again stand at its own column's height.
        assertTrue(distance >= 20 && distance <= 30);
        assertEquals(62 + Math.floorMod(Mth.m_14107_(stalker.m_20185_()), 5), stalker.m_20186_());
    }

    @Test
    void cursedPlayButtonMarksAnimalsThatStareAndVanishWhenHurt() {
        TestWorld w = new TestWorld(false);
        // Slot 9 lies outside the hotbar's slots 0 to 8, so the button works from the main
        // inventory.
        w.give(9, ModItems.CURSED_PLAY_BUTTON.get(), 1);
        Pig pig = w.spawn(EntityType.f_20510_, 10, 0, 0);
        w.tick(600);
        assertTrue(pig.getPersistentData().m_128471_("CursedParanoia"));
        // A pig at x 10 that faces the player has a view vector of about -1 on x.
        assertEquals(-1.0, pig.m_20252_(1.0F).x(), 0.01); // looks back at the player
        // The hurt call returns false and health stays at 10, so the damage is cancelled and the
        // pig is removed instead.
        assertFalse(pig.m_6469_(new DamageSource(w.player), 1.0F));
        assertEquals(10.0F, pig.m_21223_());
        assertTrue(pig.m_213877_());
        assertFalse(w.overworld.particles.isEmpty());
    }

    @Test
    void aloneUndergroundThePlayerHearsAVanillaSoundNearby() {
        TestWorld w = new TestWorld(false);
        w.player.m_6034_(0.5, 30, 0.5);
        w.overworld.f_46441_.m_188584_(30); // rolls the one in 20 at tick 100
        w.tick(100);
        assertEquals(1, w.overworld.sounds.size());
        Level.Played sound = w.overworld.sounds.get(0);
        // The sound must come from the minecraft namespace and play 3 to 8 blocks horizontally
        // from the player at 0.5, 0.5.
        assertEquals("minecraft", ((SoundEvent) sound.what()).location().m_135827_());
        double distance = Math.hypot(sound.x() - 0.5, sound.z() - 0.5);
        assertTrue(distance >= 3 && distance <= 8);
    }

    @Test
    void viewersChatNowAndThen() {
        TestWorld w = new TestWorld(false);
        // With seed 1 and one chance in 1200 per tick, 2400 ticks must produce at least one viewer
        // line with the §7< prefix.
        w.overworld.f_46441_.m_188584_(1);
        w.tick(2400);
        assertTrue(w.player.messages.stream().anyMatch(m -> m.startsWith("§7<")));
    }

    @Test
    void oldComputerAbductsToS6OrSummonsAnAnomaly() {
        BlockPos computer = new BlockPos(2, 64, 0);
        TestWorld w = computer(new MinecraftServer(), computer, 12345); // first roll 0.36: abduction
        // Both effects given before the click must be gone after the trip; the click itself is
        // consumed.
        w.player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 999, 0));
        w.player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 999, 0));
        assertEquals(InteractionResult.CONSUME, w.click(computer));
        w.tick(100);
        // 100 ticks cover the five one-second countdown lines and the entry line.
        assertEquals(List.of("§6Signal detected... Digital Abduction in 5 seconds.", "§6Abduction in 4...", "§6Abduction in 3...",
                "§6Abduction in 2...", "§6Abduction in 1...", "§cENTERING THE MEMORY..."), w.player.messages);
        assertSame(w.s6, w.player.m_9236_());
        // The arrival spot in S6 is fixed at -191.5, 71, 133.5.
        assertEquals(List.of(-191.5, 71.0, 133.5), List.of(w.player.m_20185_(), w.player.m_20186_(), w.player.m_20189_()));
        assertNull(w.player.m_21124_(MobEffects.f_216964_));
        assertNull(w.player.m_21124_(MobEffects.f_19604_));

        w = computer(new MinecraftServer(), computer, 12345); // the player leaves during the countdown
        w.click(computer);
        // Removing the player during the countdown must cancel the trip and leave it in the
        // overworld.
        w.player.m_146870_();
        w.tick(100);
        assertSame(w.overworld, w.player.m_9236_());

        w = computer(new MinecraftServer(), computer, 54321); // first roll 0.60: an anomaly at a corner
        w.click(computer);
        assertEquals(ModSounds.CREEPY_SOUND.get(), w.overworld.sounds.get(0).what());
        AnomalyEntity anomaly = w.all(w.overworld, AnomalyEntity.class).get(0);
        // The summoned anomaly stands 5 blocks from the computer's centre at 2.5, 0.5 on both x
        // and z, at floor height 64.
        assertEquals(List.of(5.0, 64.0, 5.0), List.of(Math.abs(anomaly.m_20185_() - 2.5), anomaly.m_20186_(), Math.abs(anomaly.m_20189_() - 0.5)));

        w = computer(new MinecraftServer() {
            @Override
            public ServerLevel m_129880_(ResourceKey<Level> key) { return key == Level.f_46428_ ? super.m_129880_(key) : null; }
        }, computer, 12345);
        w.click(computer);
        w.tick(100);
        assertEquals("§4Error: S6 Dimension not registered!", w.player.messages.get(w.player.messages.size() - 1));
        assertSame(w.overworld, w.player.m_9236_());
    }

    private static TestWorld computer(MinecraftServer server, BlockPos computer, long seed) {
        TestWorld w = new TestWorld(server, false);
        // A 21 by 17 floor at y 63 gives a summoned anomaly ground at y 64 around the computer.
        for (BlockPos floor : BlockPos.m_121940_(new BlockPos(-8, 63, -8), new BlockPos(12, 63, 8))) w.overworld.m_7731_(floor, Blocks.f_50080_.m_49966_(), 3);
        w.overworld.m_7731_(computer, ModBlocks.OLD_COMPUTER.get().m_49966_(), 3);
        // The seed is set last, so the first roll after setup comes from it.
        w.overworld.f_46441_.m_188584_(seed);
        return w;
    }
}
