// Minecraft stand-in for abadimod.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Tag members are added by this class's static block, unlike Minecraft, which loads tags from data
 * files.
 */
public class Blocks {
    public static final Block f_50016_ = block();
    public static final Block f_50058_ = block();
    public static final Block f_50080_ = block();
    public static final Block f_50081_ = block();
    public static final Block f_50082_ = block();
    public static final Block f_50139_ = block();
    public static final Block f_50140_ = block();
    public static final Block f_50185_ = block();
    public static final Block f_50310_ = block();
    public static final Block f_50493_ = block();
    public static final Block f_50681_ = block();
    public static final Block f_152498_ = block();
    public static final Block f_50618_ = new BarrelBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50154_ = new DoorBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50066_ = new BedBlock(BlockBehaviour.Properties.m_284310_());

    static {
        BlockTags.f_13038_.members().add(f_50066_);
        BlockTags.f_13049_.members().addAll(List.of(f_50058_, f_152498_));
    }

    private static Block block() { return new Block(BlockBehaviour.Properties.m_284310_()); }
}
