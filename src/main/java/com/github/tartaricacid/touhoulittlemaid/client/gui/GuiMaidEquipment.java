/*
 * Equipment page of the maid screen: it builds a ContainerMaidEquipment from the player inventory
 * and the maid, hands it to the shared GuiMaid frame with this page's id, and fills the two page
 * hooks with slot frames and captions drawn over that frame.
 */
package com.github.tartaricacid.touhoulittlemaid.client.gui;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaidEquipment;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.StatCollector;

public final class GuiMaidEquipment extends GuiMaid
{
    public GuiMaidEquipment(InventoryPlayer playerInv, EntityMaid maid)
    {
        // The page id keeps the equipment tab disabled while this page is open.
        super(new ContainerMaidEquipment(playerInv, maid), maid, MaidGuiHandler.MAID_EQUIPMENT);
    }

    @Override
    protected void drawPageBackground()
    {
        this.drawTaskPanel();
        this.drawSlot(87, 77);
        this.drawSlot(121, 77);
        // Lays out a two-by-two grid with a 20-pixel pitch, for example i = 3 gives column 1 and
        // row 1, so the slot is drawn at 114, 57.
        for (int i = 0; i < 4; ++i) this.drawSlot(94 + (i % 2) * 20, 37 + (i / 2) * 20);
    }

    @Override
    protected void drawPageForeground(int mouseX, int mouseY)
    {
        super.drawPageForeground(mouseX, mouseY);
        // The base foreground is drawn first, so these captions sit on top of it, all in the dark
        // grey 4210752, which is 0x404040.
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("gui.touhou_little_maid.equipment"), 88, 27, 4210752);
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("gui.touhou_little_maid.main_hand"), 83, 96, 4210752);
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("gui.touhou_little_maid.off_hand"), 119, 96, 4210752);
    }
}
