// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<String, Block> BLOCKS = new LinkedHashMap<String, Block>();
    public static final Map<String, Item> ITEMS = new LinkedHashMap<String, Item>();
    public static final Map<String, Class<? extends TileEntity>> TILE_ENTITIES = new LinkedHashMap<String, Class<? extends TileEntity>>();
    private static int nextBlockId = 512;
    private static int nextItemId = 4096;

    public static Block registerBlock(Block block, String name) { return registerBlock(block, ItemBlock.class, name); }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        String id = Loader.activeModId + ":" + name;
        // Forge takes free numbers from its own id map, which a world save can remap. Here numbers
        // are handed out in order from fixed starts.
        int number = nextBlockId++;
        Block.field_149771_c.func_148754_a(number, id, block);
        BLOCKS.put(id, block);
        if (itemClass != null) {
            try {
                Item item = itemClass.getConstructor(Block.class).newInstance(block);
                Item.field_150901_e.func_148754_a(number, id, item);
                ITEMS.put(id, item);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot make the item of block " + id, e);
            }
        }
        return block;
    }

    public static void registerItem(Item item, String name) {
        String id = Loader.activeModId + ":" + name;
        Item.field_150901_e.func_148754_a(nextItemId++, id, item);
        ITEMS.put(id, item);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
        TILE_ENTITIES.put(id, tileEntityClass);
    }
}
