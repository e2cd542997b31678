/*
 * Defines an icon-only item whose damage value picks one of eight textures, with one texture
 * registered per name in TEXTURES. Because the item has subtypes, func_77617_a is the lookup used
 * for each metadata value.
 */
package com.github.tartaricacid.touhoulittlemaid.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;

public final class ItemAchievementIcon extends Item {
    private static final String[] TEXTURES = new String[]{"change_maid_model", "change_chair_model", "maid_100_healthy", "kill_100", "kill_slime_300", "kill_wither", "kill_dragon", "spawn_lightning_bolt"};
    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public ItemAchievementIcon() {
        this.func_77655_b("touhou_little_maid.achievement_icon");
        this.func_77627_a(true);
        this.func_77656_e(0);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        this.icons = new IIcon[TEXTURES.length];
        for (int i = 0; i < TEXTURES.length; ++i) {
            this.icons[i] = iconRegister.func_94245_a("touhou_little_maid:" + TEXTURES[i]);
        }
        // The first texture also serves as the item's default icon.
        this.field_77791_bV = this.icons[0];
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        // Metadata outside the array falls back to the first texture instead of throwing an index
        // error.
        return this.icons[meta >= 0 && meta < this.icons.length ? meta : 0];
    }
}
