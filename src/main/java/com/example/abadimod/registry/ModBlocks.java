/*
 * Holds the mod's deferred block register and its one entry, the old computer, whose block the
 * supplier builds only when registration runs.
 */
package com.example.abadimod.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "abadimod");

    /**
     * The property builder gets 2.0 through m_60978_. ModItems wraps this same registry object in
     * a block item.
     */
    public static final RegistryObject<Block> OLD_COMPUTER = BLOCKS.register("old_computer",
            () -> new OldComputerBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));
}
