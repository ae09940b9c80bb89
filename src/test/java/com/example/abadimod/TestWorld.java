/*
 * Builds the fixture every S6 test stands on: a server with its overworld and the mod's S6 level,
 * plus one player in whichever of the two the caller picks. Small helpers then tick that server,
 * spawn entities relative to the player, search near the player, right-click blocks, fill
 * inventory slots and count items. The static initializer runs once per JVM, before any world
 * exists. If loading fails it throws ExceptionInInitializerError, after which every later use of
 * the class fails with NoClassDefFoundError.
 */
package com.example.abadimod;

import com.example.abadimod.registry.*;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;

/** A new stand-in server, with the mod loaded as the loader joins it, and one player at (0.5, 64, 0.5). */
class TestWorld {
    static {
        try {
            ModLoader.load(true);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final MinecraftServer server;
    final ServerLevel overworld, s6;
    final ServerPlayer player;

    TestWorld(boolean inS6) { this(new MinecraftServer(), inS6); }

    TestWorld(MinecraftServer server, boolean inS6) {
        this.server = server;
        overworld = server.m_129880_(Level.f_46428_);
        // m_129880_ gives null when the S6 dimension JSON is absent from the classpath, and every
        // test that uses s6 then fails.
        s6 = server.m_129880_(ModDimensions.ART_MINERS_S6_LEVEL);
        player = new ServerPlayer(server, inS6 ? s6 : overworld, "3BaaDi");
        player.m_6034_(0.5, 64, 0.5);
        // Position is set first, then the player joins its level's entity list, so ticks and
        // searches find it.
        player.m_9236_().m_7967_(player);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    <T extends Entity> T spawn(EntityType<T> type, double dx, double dy, double dz) {
        // The entity is created in the level the player is in now, so a spawn after a teleport
        // lands in the new level.
        T entity = type.m_20615_(player.m_9236_());
        entity.m_6034_(player.m_20185_() + dx, player.m_20186_() + dy, player.m_20189_() + dz);
        player.m_9236_().m_7967_(entity);
        return entity;
    }

    <T extends Entity> List<T> all(Level level, Class<T> type) {
        // The box is the player's own box grown by 1000 blocks each way and placed at the player's
        // coordinates even when searching the other level.
        return level.m_45976_(type, player.m_20191_().m_82400_(1000.0));
    }

    InteractionResult click(BlockPos pos) {
        // The click goes through the game mode, so Forge's right-click event runs before the
        // block's use and can cancel it.
        return player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    /**
     * Replaces whatever was in the slot rather than adding to it.
     */
    void give(int slot, Item item, int count) { player.m_150109_().m_6836_(slot, new ItemStack(item, count)); }

    void giveDrives(int slot, int count) { give(slot, ModItems.CORRUPTED_HARD_DRIVE.get(), count); }

    int count(Item item) {
        // Only slots 0 to 35 are summed; for example, give(0, item, 3) plus give(1, item, 1)
        // counts 4.
        return IntStream.range(0, 36).mapToObj(player.m_150109_()::m_8020_).filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }
}
