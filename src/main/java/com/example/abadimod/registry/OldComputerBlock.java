/*
 * Defines a block whose m_6227_ override acts on the clicking player according to the dimension
 * the block is in. In the S6 dimension it takes three CORRUPTED_HARD_DRIVE items and moves the
 * player to the overworld, at their stored overworld respawn point or the overworld's own
 * position. It then spawns a configured AnomalyEntity beside them, or refuses if fewer than three
 * drives are held. In the overworld, a random roll chooses between ModEvents.startAbduction and
 * spawning an AnomalyEntity at a spot chosen by findSpawnPosNear.
 */
package com.example.abadimod.registry;

import com.example.abadimod.entity.AnomalyEntity;
import com.example.abadimod.event.ModEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class OldComputerBlock extends Block {

    public OldComputerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Client calls and non-ServerPlayer players get m_19078_ of the client flag right away, so
        // inventory changes, teleports and spawns happen only on the server.
        if (level.m_5776_() || !(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // S6 DIMENSION LOGIC
        if (level.m_46472_().equals(ModDimensions.ART_MINERS_S6_LEVEL)) {
            // Counts items across all stacks, so one stack of 3 and three stacks of 1 both
            // qualify.
            int driveCount = 0;
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_150930_(ModItems.CORRUPTED_HARD_DRIVE.get())) {
                    driveCount += stack.m_41613_();
                }
            }

            if (driveCount >= 3) {
                // Takes from matching slots in order, up to what is still owed: stacks of 1 and 5
                // give up 1, then 2. The total was checked first, so exactly 3 are removed.
                int remainingToRemove = 3;
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    ItemStack stack = player.m_150109_().m_8020_(i);
                    if (stack.m_150930_(ModItems.CORRUPTED_HARD_DRIVE.get())) {
                        int toRemove = Math.min(remainingToRemove, stack.m_41613_());
                        stack.m_41774_(toRemove);
                        remainingToRemove -= toRemove;
                        if (remainingToRemove <= 0) break;
                    }
                }

                level.m_5594_(null, pos, SoundEvents.f_12287_, SoundSource.BLOCKS, 2.0f, 1.0f);
                
                // A stored respawn position counts only when its dimension is the overworld; one
                // in any other dimension is treated as absent.
                BlockPos respawnPos = Level.f_46428_.equals(serverPlayer.m_8963_()) ? serverPlayer.m_8961_() : null;
                ServerLevel overworld = serverPlayer.f_8924_.m_129880_(Level.f_46428_);
                if (overworld != null) {
                    // If the player has no stored respawn position in the overworld, the
                    // overworld's own position is used instead.
                    if (respawnPos == null) {
                        respawnPos = overworld.m_220360_();
                    }
                    // respawnPos is never null here, because the fallback above fills it. The
                    // coordinates are passed as block coordinates with two zero angles.
                    serverPlayer.m_8999_(overworld, respawnPos.m_123341_(), respawnPos.m_123342_(), respawnPos.m_123343_(), 0, 0);
                    
                    AnomalyEntity friendlyAnomaly = ModEntities.ANOMALY.get().m_20615_(overworld);
                    if (friendlyAnomaly != null) {
                        // Placed 2 blocks off on X and Z from respawnPos. The three setters run
                        // before m_7967_ so the entity enters the world already configured.
                        friendlyAnomaly.m_6034_(respawnPos.m_123341_() + 2, respawnPos.m_123342_(), respawnPos.m_123343_() + 2);
                        friendlyAnomaly.setStalker(true);
                        friendlyAnomaly.setPhase(0);
                        friendlyAnomaly.setIdle(true);
                        overworld.m_7967_(friendlyAnomaly);
                    }
                    
                    serverPlayer.m_213846_(Component.m_237113_("§2<3BaaDi> Thank you for saving my soul... The broadcast is finally over."));
                }
                return InteractionResult.SUCCESS;
            } else {
                serverPlayer.m_5661_(Component.m_237113_("§4SYSTEM OFFLINE: 3 Corrupted Hard Drives Required."), true);
                // With fewer than 3 drives no items are taken, and the message goes out through
                // m_5661_ with true.
                return InteractionResult.FAIL;
            }
        }

        // OVERWORLD LOGIC
        if (level.m_46472_().equals(Level.f_46428_)) {
            // A roll under 0.4f takes the abduction branch; any other roll takes the spawn branch.
            if (level.f_46441_.m_188501_() < 0.4f) {
                ModEvents.startAbduction(serverPlayer);
                level.m_5594_(null, pos, SoundEvents.f_11738_, SoundSource.BLOCKS, 2.0f, 0.5f);
            } else {
                level.m_5594_(null, pos, ModSounds.CREEPY_SOUND.get(), SoundSource.BLOCKS, 1.0f, 0.5f);
                ServerLevel serverLevel = (ServerLevel) level;
                BlockPos spawnPos = findSpawnPosNear(serverLevel, pos, 5);
                if (spawnPos != null) {
                    AnomalyEntity anomaly = ModEntities.ANOMALY.get().m_20615_(serverLevel);
                    if (anomaly != null) {
                        // +0.5 on X and Z centers the entity on the chosen block.
                        anomaly.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                        serverLevel.m_7967_(anomaly);
                    }
                }
            }
        }
        
        // Reached by the overworld branch and by any dimension other than the two handled; on the
        // server this passes false.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    // Picks a random diagonal corner at the given radius and looks for two air blocks above solid ground
    private BlockPos findSpawnPosNear(ServerLevel level, BlockPos center, int radius) {
        // Up to 20 attempts. Each one picks one of four corners at (±radius, ±radius), so with
        // radius 5 the candidates are (5,5), (5,-5), (-5,5) and (-5,-5), and a corner may repeat.
        for (int i = 0; i < 20; i++) {
            int dx = level.f_46441_.m_188499_() ? radius : -radius;
            int dz = level.f_46441_.m_188499_() ? radius : -radius;
            BlockPos checkPos = center.m_7918_(dx, 0, dz);
            // Heights run upward from 3 below center to 3 above, so the lowest passing position
            // wins. It needs m_60795_ on the position and the block above it, and m_60804_ on the
            // block below.
            for (int yOffset = -3; yOffset <= 3; yOffset++) {
                BlockPos floorPos = checkPos.m_6630_(yOffset);
                if (level.m_8055_(floorPos).m_60795_() && level.m_8055_(floorPos.m_7494_()).m_60795_() && level.m_8055_(floorPos.m_7495_()).m_60804_(level, floorPos.m_7495_())) {
                    return floorPos;
                }
            }
        }
        // If every attempt fails, the block directly above center is returned unchecked, so the
        // caller's null check never triggers.
        return center.m_7494_();
    }
}
