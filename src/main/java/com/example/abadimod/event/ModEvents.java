/*
 * Runs the mod's horror events on the server from Forge tick and damage events. Each player tick
 * runs these checks in order: a once-per-night midnight spawn, the chat manager, stalker spawns
 * when no anomaly is near, paranoia marking of animals while the cursed play button is carried,
 * and rare ambient sounds. The server tick counts down one pending abduction queued by
 * startAbduction and sends that player into the S6 dimension when it reaches zero. Marked animals
 * are removed instead of taking damage. The midnight flag and the abduction slot are static, so
 * every player and level shares them.
 */
package com.example.abadimod.event;

import com.example.abadimod.entity.AnomalyEntity;
import com.example.abadimod.registry.ModDimensions;
import com.example.abadimod.registry.ModEntities;
import com.example.abadimod.registry.ModItems;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "abadimod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    /**
     * One flag for the whole server. Only the first player ticked inside the midnight window gets
     * the broadcast and spawn, and the flag stays set until some level reports true for m_46461_.
     */
    private static boolean hasTriggeredMidnight = false;
    
    // ABDUCTION VARIABLES
    private static ServerPlayer abductPlayer = null;
    /**
     * Counts server ticks until teleport. Zero means idle. At 20 ticks per second, 100 is the five
     * seconds the first message promises.
     */
    private static int abductTimer = 0;

    // --- ABDUCTION LOGIC ---
    public static void startAbduction(ServerPlayer player) {
        // Only one abduction can be pending. A second call replaces the stored player and restarts
        // the countdown at 100.
        abductPlayer = player;
        abductTimer = 100; // 5 Seconds warning
        player.m_213846_(Component.m_237113_("§6Signal detected... Digital Abduction in 5 seconds."));
        System.out.println("Abduction started for " + player.m_7755_().getString());
    }

    // --- PLAYER TICK (Heavy Logic) ---
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Work is done once per tick, in the END phase, and only when m_5776_ is false for the
        // player's level.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        
        Player player = event.player;
        Level level = player.m_9236_();

        // Reset Midnight Trigger at Sunrise
        if (level.m_46461_()) hasTriggeredMidnight = false;
        
        // Reduces the time to a position within one 24000-tick day. For example, 42050 becomes
        // 18050, which falls inside the midnight window.
        long dayTime = level.m_46468_() % 24000L;

        // MIDNIGHT BROADCAST
        if (dayTime >= 18000L && dayTime < 18100L && !hasTriggeredMidnight) {
            if (level instanceof ServerLevel serverLevel) {
                // The flag is set before spawning, so later ticks within the same 100-tick window
                // do not spawn again.
                hasTriggeredMidnight = true;
                player.m_213846_(Component.m_237113_("§cBroadcasting to 1,000,000 viewers..."));

                // The angle is picked at random and the radius is fixed at 15. The boss appears 15
                // blocks away horizontally, at the player's own Y.
                double ang = level.f_46441_.m_188500_() * 2 * Math.PI;
                double sx = player.m_20185_() + Math.cos(ang) * 15.0;
                double sz = player.m_20189_() + Math.sin(ang) * 15.0;

                AnomalyEntity midnightBoss = ModEntities.ANOMALY.get().m_20615_(serverLevel);
                if (midnightBoss != null) {
                    midnightBoss.m_6034_(sx, player.m_20186_(), sz);
                    // Duration 999999 with amplifier 1. The two false flags are the ambient and
                    // visible arguments of MobEffectInstance.
                    midnightBoss.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 999999, 1, false, false));
                    serverLevel.m_7967_(midnightBoss);
                }
            }
        }

        // CHAT MANAGER
        ChatManager.tickClient(player);

        // PHASE 1 STALKER (Every 5 seconds)
        if (!level.m_46461_() && level.m_46467_() % 100 == 0) {
            // Runs once every 100 ticks at night. It spawns a stalker only when no AnomalyEntity
            // lies within the player's box grown by 150 blocks, so at most one stalker is added
            // per check.
            if (level instanceof ServerLevel serverLevel) {
                 List<AnomalyEntity> anomalies = level.m_45976_(AnomalyEntity.class, player.m_20191_().m_82400_(150.0));
                 if (anomalies.isEmpty()) {
                     // The distance is 48 plus up to 16, giving 48 to 64 blocks. A random value of
                     // 0.5 gives 56.
                     double distance = 48.0 + (level.f_46441_.m_188500_() * 16.0);
                     double ang = level.f_46441_.m_188500_() * 2 * Math.PI;
                     double sx = player.m_20185_() + Math.cos(ang) * distance;
                     double sz = player.m_20189_() + Math.sin(ang) * distance;

                     AnomalyEntity stalker = ModEntities.ANOMALY.get().m_20615_(serverLevel);
                     if (stalker != null) {
                         // Y comes from the heightmap column at the floored X and Z. The stalker
                         // is placed one block above it.
                         int sy = serverLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(sx), Mth.m_14107_(sz));
                         stalker.m_6034_(sx, sy + 1.0, sz);
                         stalker.setPhase(1);
                         serverLevel.m_7967_(stalker);
                     }
                 }
            }
        }

        // CURSED PARANOIA
        // Check Inventory for the cursed play button
        if (player.m_150109_().m_36063_(new ItemStack(ModItems.CURSED_PLAY_BUTTON.get()))) {
            // Mark nearby animals with paranoia every 30 seconds (600 ticks)
            if (level.m_46467_() % 600 == 0) {
                // Marking happens only every 600 ticks, within 20 blocks. The flag is saved in
                // each animal's persistent data, so a marked animal stays affected after the item
                // leaves the inventory.
                List<Animal> animals = level.m_45976_(Animal.class, player.m_20191_().m_82400_(20.0));
                for (Animal animal : animals) {
                    animal.getPersistentData().m_128379_("CursedParanoia", true);
                }
            }
        }

        // Update Animals with Paranoia
        List<Animal> nearbyAnimals = level.m_45976_(Animal.class, player.m_20191_().m_82400_(30.0));
        // Runs every tick, whether or not the item is held. Any marked animal within 30 blocks is
        // held in place and turned toward this player.
        for (Animal animal : nearbyAnimals) {
            if (animal.getPersistentData().m_128471_("CursedParanoia")) {
                animal.m_21573_().m_26573_(); // Stop moving
                animal.m_21563_().m_24960_(player, 30.0F, 30.0F); // Look at player
            }
        }

        // AUDIO HALLUCINATIONS (Spooky Sounds)
        if (level.m_46467_() % 100 == 0 && level.f_46441_.m_188503_(20) == 0) {
            // Sounds play only below Y 40 or at night. Each 100-tick check has a 1 in 20 chance,
            // so on average once every 2000 ticks.
            if (player.m_20186_() < 40 || !level.m_46461_()) {
                List<Player> nearbyPlayers = level.m_45976_(Player.class, player.m_20191_().m_82400_(50.0));
                // The player is inside its own search box. A size of one or less therefore means
                // no other player is within 50 blocks.
                if (nearbyPlayers.size() <= 1) {
                    SoundEvent hallucination = null;
                    // The random value falls in 0 to 3, so one of the four cases always picks a
                    // sound.
                    switch (level.f_46441_.m_188503_(4)) {
                        case 0 -> hallucination = SoundEvents.f_11837_;
                        case 1 -> hallucination = SoundEvents.f_12627_;
                        case 2 -> hallucination = SoundEvents.f_11749_;
                        case 3 -> hallucination = SoundEvents.f_11983_;
                    }

                    if (hallucination != null) {
                        double ang = level.f_46441_.m_188500_() * 2 * Math.PI;
                        // The offset is 3 to 8 blocks, on a random bearing at the player's height.
                        double offset = 3.0 + (level.f_46441_.m_188500_() * 5.0);
                        double sx = player.m_20185_() + Math.cos(ang) * offset;
                        double sz = player.m_20189_() + Math.sin(ang) * offset;

                        // Volume is 0.5. Pitch varies between 0.8 and 1.2.
                        level.m_6263_(null, sx, player.m_20186_(), sz, hallucination, SoundSource.AMBIENT,
                                0.5F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
                    }
                }
            }
        }
    }

    // --- SERVER TICK (Abduction Timer) ---
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // One pass per server tick, in the END phase. The countdown therefore takes 100 server
        // ticks.
        if (event.phase != TickEvent.Phase.END) return;

        // A player who left or respawned is a removed object: the countdown stops and nobody is
        // teleported.
        if (abductTimer > 0 && abductPlayer != null && !abductPlayer.m_213877_()) {
            // The timer is decremented before the checks. The first tick moves it from 100 to 99.
            abductTimer--;

            // Visual Warning
            if (abductTimer % 20 == 0 && abductTimer > 0) {
                // Fires at 80, 60, 40 and 20, showing 4, 3, 2 and 1. The check above skips zero,
                // because zero is handled as the teleport.
                abductPlayer.m_213846_(Component.m_237113_("§6Abduction in " + (abductTimer / 20) + "..."));
            }

            // The timer is already zero in both branches below. Clearing the player returns the
            // slot to idle.
            if (abductTimer == 0) {
                // EXECUTE ABDUCTION
                ServerLevel targetLevel = abductPlayer.f_8924_.m_129880_(ModDimensions.ART_MINERS_S6_LEVEL);
                // The dimension is looked up through the player's server each time. A missing
                // level sends an error message instead of teleporting.
                if (targetLevel != null) {
                    abductPlayer.m_213846_(Component.m_237113_("§cENTERING THE MEMORY..."));
                    // Teleport into the S6 dimension
                    abductPlayer.m_8999_(targetLevel, -191.5, 71.0, 133.5, 0, 0);
                    // After the teleport to the fixed spot with yaw and pitch 0, two effects are
                    // removed from the player.
                    abductPlayer.m_21195_(MobEffects.f_216964_);
                    abductPlayer.m_21195_(MobEffects.f_19604_);
                } else {
                    abductPlayer.m_213846_(Component.m_237113_("§4Error: S6 Dimension not registered!"));
                }
                abductPlayer = null;
            }
        }
    }

    // --- ANIMAL HIT LOGIC (Paranoia Animals) ---
    @SubscribeEvent
    public static void onAnimalHit(LivingDamageEvent event) {
        // Applies to every Animal hit from any damage source. Unmarked animals pass through
        // untouched.
        if (event.getEntity() instanceof Animal animal) {
            if (animal.getPersistentData().m_128471_("CursedParanoia")) {
                // Cancel the damage and remove the animal instead
                event.setCanceled(true);
                if (animal.m_9236_() instanceof ServerLevel level) {
                    // Twenty particles, spread 0.5 on each axis at speed 0.05, half a block above
                    // the animal's position. Only on a ServerLevel.
                    level.m_8767_(ParticleTypes.f_123755_, animal.m_20185_(), animal.m_20186_() + 0.5, animal.m_20189_(), 20, 0.5, 0.5, 0.5, 0.05);
                }
                animal.m_146870_(); // Remove directly
            }
        }
    }
}
