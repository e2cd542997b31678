/*
 * Lists the model ids this maid may use, eight buttons per page, with "> " marking the current
 * choice; picking one sends a MessageMaidSkin. Every init rebuilds the list from the model
 * registry and keeps only the entries whose easter egg, if they have one, matches the string read
 * from the maid. Done asks the server for the backpack page, and the voice-pack button switches to
 * GuiPackChoice. Every other button rebuilds the buttons in place.
 */
package com.github.tartaricacid.touhoulittlemaid.client.gui;

import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.LegacyMaidModelRegistry;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidSkin;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageOpenMaidGui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.StatCollector;

/** The maid model ids, eight per page; easter eggs only for the name they match. */
public final class GuiMaidSkins extends GuiScreen {

    private final EntityMaid maid;
    private final List<String> ids = new ArrayList<>();
    private int page;
    /**
     * Empty until init copies in the maid's current model id.
     */
    private String selected = "";

    public GuiMaidSkins(EntityMaid maid) {
        this.maid = maid;
    }

    @Override
    public void func_73866_w_() {
        this.ids.clear();
        for (LegacyMaidModelRegistry.Entry entry : LegacyMaidModelRegistry.INSTANCE.entries()) {
            if (entry.visibleTo(this.maid.func_94057_bL())) {
                this.ids.add(entry.id);
            }
        }
        this.selected = this.maid.getModelId();
        buttons();
    }

    private void buttons() {
        int mid = this.field_146294_l / 2;
        this.field_146292_n.clear();
        // Buttons 10 to 17 map to list index page * 8 + (button id - 10).
        for (int i = 0; i < 8 && this.page * 8 + i < this.ids.size(); i++) {
            // With 20 ids, page 2 covers indices 16 to 19, so the loop stops after four buttons.
            String id = this.ids.get(this.page * 8 + i);
            this.field_146292_n.add(new GuiButton(10 + i, mid - 145, 45 + i * 22, 290, 20, (id.equals(this.selected) ? "> " : "") + id));
        }
        this.field_146292_n.add(new GuiButton(0, mid - 145, 225, 45, 20, "<"));
        this.field_146292_n.add(new GuiButton(1, mid + 100, 225, 45, 20, ">"));
        this.field_146292_n.add(new GuiButton(3, mid - 95, 225, 95, 20, StatCollector.func_74838_a("gui.touhou_little_maid.voice_packs")));
        this.field_146292_n.add(new GuiButton(2, mid + 5, 225, 90, 20, StatCollector.func_74838_a("gui.done")));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 0) {
            // Stepping back stops at page 0.
            this.page = Math.max(0, this.page - 1);
        } else if (button.field_146127_k == 1) {
            // The last page is (size - 1) / 8, floored at 0 so an empty list stays on page 0; 17
            // ids give pages 0 to 2.
            this.page = Math.min(Math.max(0, (this.ids.size() - 1) / 8), this.page + 1);
        } else if (button.field_146127_k == 2) {
            // Done goes back to the backpack page, which the server opens.
            NetworkHandler.channel.sendToServer(new MessageOpenMaidGui(this.maid.func_145782_y(), MaidGuiHandler.MAID_BACKPACK));
            return;
        } else if (button.field_146127_k == 3) {
            this.field_146297_k.func_147108_a(new GuiPackChoice(this.maid));
            return;
        } else if (button.field_146127_k >= 10) {
            // The index is page * 8 + id - 10, so button 13 on page 1 picks index 11. The message
            // keeps the maid's current sound pack id.
            String id = this.ids.get(this.page * 8 + button.field_146127_k - 10);
            NetworkHandler.channel.sendToServer(new MessageMaidSkin(this.maid, id, this.maid.getSoundPackId()));
            // The marker moves at once on this screen, without waiting for the maid to report her
            // new model.
            this.selected = id;
        }
        // Rebuilding moves the marker or shows the new page.
        buttons();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, StatCollector.func_74838_a("gui.touhou_little_maid.skins"),
            this.field_146294_l / 2, 20, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
