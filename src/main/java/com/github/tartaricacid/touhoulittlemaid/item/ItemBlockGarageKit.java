/*
 * Wraps a block as an item whose stacks hold at most one.
 */
package com.github.tartaricacid.touhoulittlemaid.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public final class ItemBlockGarageKit extends ItemBlock {
    public ItemBlockGarageKit(Block block) {
        super(block);
        this.func_77625_d(1);
    }
}
