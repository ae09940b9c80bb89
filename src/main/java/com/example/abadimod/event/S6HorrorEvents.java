/*
 * Forge event handlers that run scripted scares on the server, and only while a player is in the
 * ART_MINERS_S6_LEVEL dimension. The per-player tick handler makes random draws for chat lines, a
 * lightning bolt and a TNT entity. Every 600 level ticks it swaps matching inventory items, and it
 * plays a whisper once a player has stayed on one block for 300 ticks. The right-click handler
 * reacts to barrels holding certain items and to blocks in a tag: it replaces nearby blocks,
 * spawns mod entities and hands out a CORRUPTED_HARD_DRIVE. The two static UUID-keyed maps carry
 * per-player state from one tick to the next.
 */
package com.example.abadimod.event;

import com.example.abadimod.entity.AnomalyEntity;
import com.example.abadimod.entity.Transformed3BaaDiEntity;
import com.example.abadimod.registry.ModDimensions;
import com.example.abadimod.registry.ModEntities;
import com.example.abadimod.registry.ModItems;
import com.example.abadimod.registry.ModSounds;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber(modid = "abadimod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class S6HorrorEvents {

    /**
     * One line is picked by a random index over the whole array. The § codes are chat formatting,
     * not text.
     */
    private static final String[] SPOOKY_MESSAGES = {
        "§4<Speed> Why did you leave us?",
        "§4<Faisal> He is coming...",
        "§4<System> YOU CANNOT ESCAPE",
        "§4Don't look behind you."
    };

    /**
     * Last block position per player UUID. It is written only when the player changes block, and
     * nothing here ever removes an entry.
     */
    private static final HashMap<UUID, BlockPos> lastPos = new HashMap<>();
    /**
     * Counts consecutive ticks spent on the same block. It drops back to 0 when the player moves
     * or after the whisper plays.
     */
    private static final HashMap<UUID, Integer> standStillTimer = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only one phase is handled, so the per-tick draws and counters advance once per tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Level level = event.player.m_9236_();
        Player player = event.player;

        // Everything below, including the standing-still counters, is skipped outside the
        // dimension, so idle time does not build up elsewhere.
        if (!level.m_46472_().equals(ModDimensions.ART_MINERS_S6_LEVEL)) return;

        // The result is compared with 0 against a bound of 500, so a message is sent on about one
        // tick in 500 on average.
        if (level.f_46441_.m_188503_(500) == 0) {
            String msg = SPOOKY_MESSAGES[level.f_46441_.m_188503_(SPOOKY_MESSAGES.length)];
            player.m_213846_(Component.m_237113_(msg));
        }

        if (level.f_46441_.m_188503_(800) == 0) {
            // Creation can return null, so the bolt is spawned only when an entity was actually
            // made.
            LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
            if (bolt != null) {
                // If the draw lies in [0,1), the offset stays within 5 blocks either way. For
                // example, a draw of 0.9 gives (0.9-0.5)*10 = +4.0.
                double bx = player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 10.0;
                double bz = player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 10.0;
                bolt.m_6027_(bx, player.m_20186_(), bz);
                bolt.m_20874_(true);
                level.m_7967_(bolt);
            }
        }

        if (level.f_46441_.m_188503_(1000) == 0) {
            PrimedTnt tnt = EntityType.f_20515_.m_20615_(level);
            if (tnt != null) {
                // The TNT always appears exactly 5 blocks along +x from the player, at the
                // player's height.
                tnt.m_6027_(player.m_20185_() + 5, player.m_20186_(), player.m_20189_());
                tnt.m_32085_(40);
                level.m_7967_(tnt);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12512_, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
        }

        // This is keyed to the level's time and not to the player, so it fires on the same tick
        // for every player in the dimension.
        if (level.m_46467_() % 600 == 0) {
            boolean hasDiamond = false;
            // Each matching stack loses one item and yields one replacement. Three matching stacks
            // therefore give three items in one pass.
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_150930_(Items.f_42415_)) {
                    stack.m_41774_(1);
                    // The Forge helper places the item in the inventory and drops in the world
                    // whatever does not fit.
                    ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42583_));
                    hasDiamond = true;
                }
            }
            // The sound and the effect are applied once per pass, however many stacks matched.
            if (hasDiamond) {
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 1.0f, 1.0f);
                // The player's box is grown by 100 blocks on every side. Each matching boss gets
                // an effect lasting 300 ticks at amplifier 0.
                level.m_45976_(Transformed3BaaDiEntity.class, player.m_20191_().m_82400_(100.0))
                     .forEach(boss -> boss.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 300, 0)));
            }
        }

        BlockPos currentPos = player.m_20183_();
        // A UUID with no entry is compared against the default position. The first tick on any
        // other block then records the position and resets the timer.
        BlockPos last = lastPos.getOrDefault(player.m_20148_(), BlockPos.f_121853_);
        if (currentPos.equals(last)) {
            int time = standStillTimer.getOrDefault(player.m_20148_(), 0) + 1;
            standStillTimer.put(player.m_20148_(), time);
            // After the whisper the timer resets to 0, so a player who never moves hears it again
            // every 300 ticks.
            if (time >= 300) {
                level.m_5594_(null, player.m_20183_(), ModSounds.WHISPER.get(), SoundSource.AMBIENT, 1.0f, 1.0f);
                standStillTimer.put(player.m_20148_(), 0);
            }
        } else {
            lastPos.put(player.m_20148_(), currentPos);
            standStillTimer.put(player.m_20148_(), 0);
        }
    }

    @SubscribeEvent
    public static void onBlockInteract(PlayerInteractEvent.RightClickBlock event) {
        // Runs only on the server side, so world changes and item grants are not applied a second
        // time on the client.
        if (event.getLevel().m_5776_()) return;
        
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getEntity();

        if (!level.m_46472_().equals(ModDimensions.ART_MINERS_S6_LEVEL)) return;

        BlockState state = level.m_8055_(pos);

        // This barrel branch and the tag branch below are separate checks. Only the tag branch
        // cancels the click.
        if (state.m_60734_() instanceof BarrelBlock) {
            if (level.m_7702_(pos) instanceof BarrelBlockEntity barrel) {
                boolean hasGlass = false;
                // Stops at the first matching slot, because only whether such an item is present
                // matters.
                for (int i = 0; i < barrel.m_6643_(); i++) {
                    ItemStack item = barrel.m_8020_(i);
                    if (item.m_150930_(Items.f_41904_) || item.m_150930_(Items.f_42027_)) {
                        hasGlass = true;
                        break;
                    }
                }

                if (hasGlass) {
                    player.m_213846_(Component.m_237113_("§4<Speed> You took our diamonds for this glass... now pay the price."));
                    
                    BlockPos playerPos = player.m_20183_();
                    boolean doorFound = false;
                    // Scans a 7x4x7 box of 196 positions around the player. Every door block found
                    // is replaced, so each visited half of a door is changed.
                    for (BlockPos dPos : BlockPos.m_121940_(playerPos.m_7918_(-3, -1, -3), playerPos.m_7918_(3, 2, 3))) {
                        BlockState dState = level.m_8055_(dPos);
                        if (dState.m_60734_() instanceof DoorBlock) {
                            level.m_7731_(dPos, Blocks.f_50080_.m_49966_(), 3);
                            doorFound = true;
                        }
                    }

                    // No door nearby: wall the player in instead
                    if (!doorFound) {
                        // Builds 8 columns around the player, 3 blocks high, for 24 placements in
                        // all. It skips only the player's own column and overwrites whatever
                        // stands there.
                        for (int x = -1; x <= 1; x++) {
                            for (int z = -1; z <= 1; z++) {
                                for (int y = 0; y <= 2; y++) {
                                    if (x == 0 && z == 0) continue;
                                    BlockPos wallPos = playerPos.m_7918_(x, y, z);
                                    level.m_7731_(wallPos, Blocks.f_50080_.m_49966_(), 3);
                                }
                            }
                        }
                    }

                    // This box is 11x11x11, or 1331 positions, centred on the clicked barrel and
                    // not on the player.
                    for (BlockPos gPos : BlockPos.m_121940_(pos.m_7918_(-5, -5, -5), pos.m_7918_(5, 5, 5))) {
                        BlockState gState = level.m_8055_(gPos);
                        if (gState.m_60713_(Blocks.f_50058_) || gState.m_60713_(Blocks.f_50185_) || 
                            gState.m_60713_(Blocks.f_152498_) || gState.m_204336_(BlockTags.f_13049_)) {
                            level.m_7731_(gPos, Blocks.f_50016_.m_49966_(), 3);
                        }
                    }
                    
                    level.m_5594_(null, pos, SoundEvents.f_11983_, SoundSource.BLOCKS, 4.0f, 0.5f);
                    
                    // The boss is spawned 3 blocks above the player.
                    Transformed3BaaDiEntity boss = ModEntities.TRANSFORMED_3BAADI.get().m_20615_(level);
                    if (boss != null) {
                        boss.m_6034_(player.m_20185_(), player.m_20186_() + 3, player.m_20189_());
                        level.m_7967_(boss);
                    }

                    // The drive is handed over even when creating the boss returned null.
                    ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ModItems.CORRUPTED_HARD_DRIVE.get()));
                }
            }
        }

        // Tests the state read before the barrel branch ran.
        if (state.m_204336_(BlockTags.f_13038_)) {
            event.setCanceled(true);
            player.m_5661_(Component.m_237113_("§4The viewers are watching."), true);

            // Uses the same 11x11x11 box as the barrel branch, centred on the clicked block.
            for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-5, -5, -5), pos.m_7918_(5, 5, 5))) {
                if (level.m_8055_(p).m_60713_(Blocks.f_50493_)) {
                    level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
                }
            }

            for (int i = 0; i < 3; i++) {
                AnomalyEntity anom = ModEntities.ANOMALY.get().m_20615_(level);
                if (anom != null) {
                    // The offsets i*2 place the three entities diagonally at +0, +2 and +4 on both
                    // x and z. For example, i=2 puts one at (x+4, y, z+4).
                    anom.m_6034_(pos.m_123341_() + i * 2, pos.m_123342_(), pos.m_123343_() + i * 2);
                    level.m_7967_(anom);
                }
            }

            // Nothing limits how often this runs, so each qualifying click repeats the whole
            // sequence and grants another drive.
            ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ModItems.CORRUPTED_HARD_DRIVE.get()));
        }
    }
}
