// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

public class BlockFlower extends BlockBush {
    public BlockFlower() {
        func_149676_a(0.3F, 0.0F, 0.3F, 0.7F, 0.6F, 0.7F);
    }

    @Override
    public int func_149692_a(int meta) {
        return meta;
    }
}
