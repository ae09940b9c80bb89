/*
 * Tests the mod's S6 dimension from start to finish on the minimal server classes. Each test
 * builds its own TestWorld and places blocks, items or entities around the player at (0.5, 64,
 * 0.5). It then drives the game through teleports, right-clicks on blocks or server ticks. Finally
 * it reads back what those classes record: inventory counts, chat lines in player.messages, sounds
 * played, block states and entities found near the player. No test shares state with another, and
 * the mod loads once, when TestWorld is first used.
 */
package com.example.abadimod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.abadimod.entity.*;
import com.example.abadimod.registry.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import org.junit.jupiter.api.Test;

class S6Test {
    /**
     * Maps each recorded sound to what was played, keeping the level's order, so a test can check
     * membership or just the first entry.
     */
    static List<Object> sounds(Level level) { return level.sounds.stream().map(Level.Played::what).toList(); }

    @Test
    void enteringS6GivesTheDiariesOnlyOnce() {
        TestWorld w = new TestWorld(false);
        // Each move between levels makes ServerPlayer.m_8999_ post the dimension-change event, so
        // leaving and re-entering posts it twice; a count of 1 proves that the second entry gives
        // nothing.
        w.player.m_8999_(w.s6, 0, 64, 0, 0, 0);
        w.player.m_8999_(w.overworld, 0, 64, 0, 0, 0);
        w.player.m_8999_(w.s6, 0, 64, 0, 0, 0);
        assertEquals(1, w.count(Items.f_42615_));
        // The inventory starts empty, so the given item is expected in slot 0, and its tag carries
        // the title, author and pages.
        CompoundTag book = w.player.m_150109_().m_8020_(0).m_41784_();
        assertEquals(List.of("ArtMiners Diaries", "Speed"), List.of(book.m_128461_("title"), book.m_128461_("author")));
        ListTag pages = book.m_128437_("pages", 8);
        assertEquals(5, pages.size());
        // Pages hold JSON text in the form Component.Serializer writes, so the fifth page starts
        // with the text property.
        assertTrue(((StringTag) pages.get(4)).m_7916_().startsWith("{\"text\":\"Bring the 3 corrupted hard drives"));
    }

    @Test
    void ambienceScaresAndTurnsOneDiamondPerStackToFlesh() {
        TestWorld w = new TestWorld(true);
        w.give(0, Items.f_42415_, 3);
        w.give(1, Items.f_42415_, 1);
        Transformed3BaaDiEntity boss = w.spawn(ModEntities.TRANSFORMED_3BAADI.get(), 50, 0, 0);
        // The outcome depends on every draw from this level random, in order, so an extra draw
        // anywhere in the mod's tick code can push these events past 600 ticks.
        w.s6.f_46441_.m_188584_(2); // rolls a line, a bolt and the TNT within 600 ticks
        w.tick(600);
        // The 4 items in two stacks must drop to 2 while 2 of the other item appear; taking one
        // per stack gives 3→2 in slot 0 and 1→0 in slot 1.
        assertEquals(List.of(2, 2), List.of(w.count(Items.f_42415_), w.count(Items.f_42583_)));
        assertNotNull(boss.m_21124_(MobEffects.f_19596_));
        assertTrue(sounds(w.s6).containsAll(List.of(SoundEvents.f_11937_, ModSounds.WHISPER.get(), SoundEvents.f_12512_)));
        // §4 is Minecraft's dark-red formatting code; only that prefix is checked, so the wording
        // of the line is free to change.
        assertTrue(w.player.messages.stream().anyMatch(m -> m.startsWith("§4")));
        LightningBolt bolt = w.all(w.s6, LightningBolt.class).get(0);
        // The bolt must be visual only and must land within 5 blocks of the player's x and z of
        // 0.5.
        assertTrue(bolt.isVisualOnly() && Math.abs(bolt.m_20185_() - 0.5) <= 5 && Math.abs(bolt.m_20189_() - 0.5) <= 5);
        // The TNT is expected exactly 5 blocks along x from the player: 0.5 + 5 = 5.5.
        assertEquals(5.5, w.all(w.s6, PrimedTnt.class).get(0).m_20185_());
    }

    @Test
    void glassBarrelSealsTheDoorsOrWallsThePlayerInAndSummonsTheBoss() {
        // Each pass builds a fresh world, because the first pass leaves placed blocks, messages
        // and a boss behind.
        for (boolean door : new boolean[] {true, false}) {
            TestWorld w = new TestWorld(true);
            BlockPos barrel = new BlockPos(3, 64, 0), glass = new BlockPos(3, 66, 4), doorPos = new BlockPos(-2, 64, 0), wall = new BlockPos(1, 65, 1);
            w.s6.m_7731_(barrel, Blocks.f_50618_.m_49966_(), 3);
            ((BarrelBlockEntity) w.s6.m_7702_(barrel)).m_6836_(5, new ItemStack(Items.f_42027_));
            w.s6.m_7731_(glass, Blocks.f_50058_.m_49966_(), 3);
            // Without a block at doorPos, the block is expected at wall instead; wall (1,65,1)
            // sits one block from the player's (0,64,0) on every axis.
            if (door) w.s6.m_7731_(doorPos, Blocks.f_50154_.m_49966_(), 3);
            w.click(barrel);
            assertEquals("§4<Speed> You took our diamonds for this glass... now pay the price.", w.player.messages.get(0));
            assertEquals(door, w.s6.m_8055_(doorPos).m_60713_(Blocks.f_50080_));
            assertEquals(!door, w.s6.m_8055_(wall).m_60713_(Blocks.f_50080_));
            assertTrue(w.s6.m_8055_(glass).m_60795_());
            assertEquals(SoundEvents.f_11983_, w.s6.sounds.get(0).what());
            // The boss is expected at y 67, one above the block at y 66 that was just removed.
            assertEquals(67.0, w.all(w.s6, Transformed3BaaDiEntity.class).get(0).m_20186_());
            assertEquals(1, w.count(ModItems.CORRUPTED_HARD_DRIVE.get()));
        }
    }

    @Test
    void bedIsRefusedDirtIsDugOutAndThreeAnomaliesWatch() {
        TestWorld w = new TestWorld(true);
        BlockPos bed = new BlockPos(2, 64, 2), dirt = new BlockPos(2, 63, 2);
        w.s6.m_7731_(bed, Blocks.f_50066_.m_49966_(), 3);
        w.s6.m_7731_(dirt, Blocks.f_50493_.m_49966_(), 3);
        // PASS matches the game mode's answer when a handler cancels the right-click event.
        assertEquals(InteractionResult.PASS, w.click(bed));
        assertEquals("§4The viewers are watching.", w.player.messages.get(0));
        assertTrue(w.s6.m_8055_(dirt).m_60795_());
        // The order of the entity search is not relied on; x values are sorted before the
        // comparison and give 2, 4 and 6.
        assertEquals(List.of(2.0, 4.0, 6.0), w.all(w.s6, AnomalyEntity.class).stream().map(a -> a.m_20185_()).sorted().toList());
        assertEquals(1, w.count(ModItems.CORRUPTED_HARD_DRIVE.get()));
    }

    @Test
    void computerWantsThreeDrivesThenSendsThePlayerHomeWithAFriend() {
        TestWorld w = new TestWorld(true);
        BlockPos computer = new BlockPos(2, 64, 0);
        w.s6.m_7731_(computer, ModBlocks.OLD_COMPUTER.get().m_49966_(), 3);
        // Two drives are one short of the three the refusal asks for, so this click fails.
        w.giveDrives(3, 2);
        assertEquals(InteractionResult.FAIL, w.click(computer));
        assertEquals("§4SYSTEM OFFLINE: 3 Corrupted Hard Drives Required.", w.player.messages.get(0));
        // Slot 7 adds two more, making 4 across slots 3 and 7; the successful click must take 3 of
        // them and leave 1.
        w.giveDrives(7, 2);
        w.player.m_9158_(ModDimensions.ART_MINERS_S6_LEVEL, new BlockPos(9, 70, 9), 0.0F, true, false); // not the overworld's
        assertEquals(InteractionResult.SUCCESS, w.click(computer));
        assertEquals(1, w.count(ModItems.CORRUPTED_HARD_DRIVE.get()));
        assertSame(w.overworld, w.player.m_9236_());
        // The player lands on the overworld's shared spawn, the top of the column at x 0, z 0, not
        // on the respawn point set above.
        assertEquals(w.overworld.m_220360_(), w.player.m_20183_());
        AnomalyEntity friend = w.all(w.overworld, AnomalyEntity.class).get(0);
        assertTrue(friend.isStalker() && friend.getPhase() == 0);
        // The friend stands 2 blocks further than the player along both x and z.
        assertEquals(List.of(2.0, 2.0), List.of(friend.m_20185_() - w.player.m_20185_(), friend.m_20189_() - w.player.m_20189_()));
        // Index 1, because index 0 holds the refusal from the first click.
        assertEquals("§2<3BaaDi> Thank you for saving my soul... The broadcast is finally over.", w.player.messages.get(1));
    }

    @Test
    void anomalySleepsWithoutDrivesWakesWithOneAndTransformsAtThree() {
        TestWorld w = new TestWorld(true);
        // An offset of 0, 0, -20 from the player puts it at z -19.5.
        AnomalyEntity anomaly = w.spawn(ModEntities.ANOMALY.get(), 0, 0, -20);
        anomaly.setPhase(2); // would creep up, unseen, if it were awake
        // One tick first lets the anomaly settle, so z is read only after that tick.
        w.tick(1);
        double z = anomaly.m_20189_();
        w.tick(20);
        assertEquals(1, anomaly.getAIState());
        // An unchanged z over 20 ticks shows that it stayed put even in phase 2.
        assertEquals(z, anomaly.m_20189_());
        // A single drive in slot 20 must wake it by the next tick.
        w.giveDrives(20, 1);
        w.tick(1);
        assertEquals(0, anomaly.getAIState());
        // Two more in slot 21 bring the total to three, which must start the transformation.
        w.giveDrives(21, 2);
        w.tick(1);
        assertTrue(anomaly.isTransforming());
    }
}
