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
    public final int blockMetadata;

    public BlockEvent(int x, int y, int z, World world, Block block, int blockMetadata) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.block = block;
        this.blockMetadata = blockMetadata;
    }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;
        private int exp;

        public BreakEvent(int x, int y, int z, World world, Block block, int blockMetadata, EntityPlayer player) {
            super(x, y, z, world, block, blockMetadata);
            this.player = player;
        }

        public EntityPlayer getPlayer() {
            return player;
        }

        public int getExpToDrop() {
            return exp;
        }

        public void setExpToDrop(int exp) {
            this.exp = exp;
        }
    }

    /** Posted after the new block is set; the snapshot holds what stood there before. */
    @Cancelable
    public static class PlaceEvent extends BlockEvent {
        public final EntityPlayer player;
        public final BlockSnapshot blockSnapshot;
        public final Block placedAgainst;

        public PlaceEvent(BlockSnapshot blockSnapshot, Block placedAgainst, EntityPlayer player) {
            super(blockSnapshot.x, blockSnapshot.y, blockSnapshot.z, blockSnapshot.world,
                    blockSnapshot.world.func_147439_a(blockSnapshot.x, blockSnapshot.y, blockSnapshot.z),
                    blockSnapshot.world.func_72805_g(blockSnapshot.x, blockSnapshot.y, blockSnapshot.z));
            this.player = player;
            this.blockSnapshot = blockSnapshot;
            this.placedAgainst = placedAgainst;
        }
    }

    public static class HarvestDropsEvent extends BlockEvent {
        public final int fortuneLevel;
        public final ArrayList<ItemStack> drops;
        public final boolean isSilkTouching;
        public final EntityPlayer harvester;
        public float dropChance;

        public HarvestDropsEvent(int x, int y, int z, World world, Block block, int blockMetadata, int fortuneLevel,
                                 float dropChance, ArrayList<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching) {
            super(x, y, z, world, block, blockMetadata);
            this.fortuneLevel = fortuneLevel;
            this.dropChance = dropChance;
            this.drops = drops;
            this.harvester = harvester;
            this.isSilkTouching = isSilkTouching;
        }
    }
}
