/*
 * Workstation page of the maid screen, showing either a furnace or a crafting table depending on a
 * flag fixed in the constructor. The flag picks the container, the backpack texture and whether
 * the progress bars are drawn. In furnace mode the bars come straight from the maid's furnace
 * inventory.
 */
package com.github.tartaricacid.touhoulittlemaid.client.gui;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidFurnaceInventory;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaidCrafting;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaidFurnace;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public final class GuiMaidWorkstation extends GuiMaid
{
    private final boolean furnace;

    public GuiMaidWorkstation(InventoryPlayer playerInv, EntityMaid maid, boolean furnace)
    {
        super(furnace ? new ContainerMaidFurnace(playerInv, maid) : new ContainerMaidCrafting(playerInv, maid, true), maid);
        this.furnace = furnace;
    }

    protected ResourceLocation getBackpackTexture()
    {
        // A new ResourceLocation is built on each call, picking the texture by the furnace flag.
        return new ResourceLocation("touhou_little_maid:textures/gui/" + (this.furnace ? "maid_furnace.png" : "maid_crafting_table.png"));
    }

    protected void drawPageBackground()
    {
        super.drawPageBackground();
        // The crafting table has no progress bars, so only the shared background is drawn.
        if (!this.furnace) return;
        MaidFurnaceInventory inventory = this.maid.getFurnaceInventory();
        this.field_146297_k.func_110434_K().func_110577_a(getBackpackTexture());
        // Flame height is the remaining burn time over the full burn time, scaled to 13 pixels.
        // Math.max(1, …) avoids division by zero, so 100 of 200 gives 6.
        int burn = Math.max(0, Math.min(13, inventory.field_145956_a * 13 / Math.max(1, inventory.field_145963_i)));
        if (inventory.field_145956_a > 0)
        {
            // Drawn from the bottom up. The source row moves with burn, so the flame shrinks from
            // the top.
            func_73729_b(this.field_147003_i + 161, this.field_147009_r + 134 - burn, 165, 12 - burn, 14, burn + 1);
        }
        // Cook progress is out of 200 ticks and scaled to 24 pixels, so 100 ticks gives 12. The
        // arrow is drawn cook + 1 wide, so one column always shows.
        int cook = Math.max(0, Math.min(24, inventory.field_145961_j * 24 / 200));
        func_73729_b(this.field_147003_i + 184, this.field_147009_r + 120, 165, 14, cook + 1, 16);
    }
}
