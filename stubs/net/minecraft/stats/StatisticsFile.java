// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.stats;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Unlike Minecraft, no stat is marked dirty and no achievement is announced.
 */
public class StatisticsFile extends StatFileWriter {
    private boolean field_150886_g;

    @Override
    public void func_150873_a(EntityPlayer player, StatBase stat, int value) {
        int old = func_77444_a(stat);
        super.func_150873_a(player, stat, value);
        if (stat.func_75967_d() && old == 0 && value > 0) field_150886_g = true;
    }

    public boolean func_150879_e() {
        return field_150886_g;
    }

    public void func_150876_a(EntityPlayerMP player) {
        field_150886_g = false;
    }
}
