// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import java.util.ArrayList;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

public class BlockEvent extends Event {
    public final int x, y, z;
    public final World world;
    public final Block block;

    /**
     * Drops blockMetadata, which Forge keeps as a field.
     */
    public BlockEvent(int x, int y, int z, World world, Block block, int blockMetadata) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.block = block;
    }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        /**
         * Ignores player, which Forge stores.
         */
        public BreakEvent(int x, int y, int z, World world, Block block, int blockMetadata, EntityPlayer player) {
            super(x, y, z, world, block, blockMetadata);
        }
    }

    @Cancelable
    public static class PlaceEvent extends BlockEvent {
        /**
         * Ignores placedAgainst and player, which Forge stores.
         */
        public PlaceEvent(BlockSnapshot blockSnapshot, Block placedAgainst, EntityPlayer player) {
            super(blockSnapshot.x, blockSnapshot.y, blockSnapshot.z, blockSnapshot.world,
                    blockSnapshot.world.func_147439_a(blockSnapshot.x, blockSnapshot.y, blockSnapshot.z),
                    blockSnapshot.world.func_72805_g(blockSnapshot.x, blockSnapshot.y, blockSnapshot.z));
        }
    }

    public static class HarvestDropsEvent extends BlockEvent {
        public final ArrayList<ItemStack> drops;
        public float dropChance;

        /**
         * Ignores fortune, harvester and silk touch, which Forge stores.
         */
        public HarvestDropsEvent(int x, int y, int z, World world, Block block, int blockMetadata, int fortuneLevel,
                                 float dropChance, ArrayList<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching) {
            super(x, y, z, world, block, blockMetadata);
            this.dropChance = dropChance;
            this.drops = drops;
        }
    }
}
