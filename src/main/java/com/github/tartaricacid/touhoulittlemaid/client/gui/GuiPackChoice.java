/*
 * Lets the player pick either a chair model or a maid voice pack from a paged list of buttons,
 * depending on which constructor was used, so only one of maid and chair is set and chair != null
 * picks chair mode throughout. func_73866_w_ loads ids and the current selection, and buttons
 * rebuilds the page. Each click in func_146284_a pages, leaves, or sends the choice to the server
 * and rebuilds so the "> " marker follows it.
 */
package com.github.tartaricacid.touhoulittlemaid.client.gui;

import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.LegacyChairRegistry;
import com.github.tartaricacid.touhoulittlemaid.client.sound.LegacyVoicePacks;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityChair;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageChairModel;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidSkin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.StatCollector;

public final class GuiPackChoice extends GuiScreen {

    private EntityMaid maid;
    private EntityChair chair;
    /**
     * Zero-based page; page p shows ids p*8 to p*8+7.
     */
    private int page;
    private String selected = "";
    private List<String> ids = new ArrayList<>();

    public GuiPackChoice(EntityMaid maid) {
        this.maid = maid;
    }

    public GuiPackChoice(EntityChair chair) {
        this.chair = chair;
    }

    @Override
    public void func_73866_w_() {
        // Cleared first so setting the screen up again does not append every id twice.
        this.ids.clear();
        if (this.chair != null) {
            for (LegacyChairRegistry.Entry entry : LegacyChairRegistry.INSTANCE.entries()) {
                this.ids.add(entry.id);
            }
            this.selected = this.chair.getModelId();
        } else {
            this.ids.addAll(LegacyVoicePacks.INSTANCE.packs());
            this.selected = LegacyVoicePacks.domain(this.maid.getSoundPackId());
        }
        buttons();
    }

    private void buttons() {
        // Old buttons are dropped so each page change or reselection redraws from scratch; list
        // buttons get ids 10 to 17, clear of the navigation ids 0 to 2, and map back to index
        // page*8 + id - 10.
        this.field_146292_n.clear();
        // Stops at 8 buttons or the end of ids, so with 17 ids page 2 shows one button.
        for (int i = 0; i < 8 && this.page * 8 + i < this.ids.size(); i++) {
            String id = this.ids.get(this.page * 8 + i);
            this.field_146292_n.add(new GuiButton(10 + i, this.field_146294_l / 2 - 145,
                45 + i * 22, 290, 20, (id.equals(this.selected) ? "> " : "") + id));
        }
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 145, 225, 60, 20, "<"));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 85, 225, 60, 20, ">"));
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 70, 225, 140, 20,
            StatCollector.func_74838_a("gui.done")));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 0) {
            this.page = Math.max(0, this.page - 1);
            buttons();
        } else if (button.field_146127_k == 1) {
            // Caps at the last page (size-1)/8: 17 ids give 2, and no ids give (-1)/8, which
            // truncates to 0.
            this.page = Math.min(Math.max(0, (this.ids.size() - 1) / 8), this.page + 1);
            buttons();
        } else if (button.field_146127_k == 2) {
            if (this.maid != null) {
                this.field_146297_k.func_147108_a(new GuiMaidSkins(this.maid));
            } else {
                this.field_146297_k.func_147108_a(null);
            }
        } else if (button.field_146127_k >= 10) {
            String id = this.ids.get(this.page * 8 + button.field_146127_k - 10);
            if (this.chair != null) {
                // resolve may fall back to the default chair, so the id sent and marked can differ
                // from the clicked one; null means even the default failed and nothing is sent.
                LegacyChairRegistry.Resolved resolved = LegacyChairRegistry.INSTANCE.resolve(id);
                if (resolved == null) {
                    return;
                }
                NetworkHandler.channel.sendToServer(new MessageChairModel(
                    this.chair, resolved.entry.id, resolved.entry.height, resolved.entry.ride));
                this.selected = resolved.entry.id;
            } else {
                // The maid's model id is sent unchanged with the new pack, which is previewed
                // locally with "maid.mode.idle".
                NetworkHandler.channel.sendToServer(new MessageMaidSkin(this.maid, this.maid.getModelId(), id));
                LegacyVoicePacks.INSTANCE.play(this.maid.func_145782_y(), id, "maid.mode.idle", 1.0F);
                this.selected = id;
            }
            buttons();
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q,
            StatCollector.func_74838_a(this.chair != null
                ? "gui.touhou_little_maid.chair_models"
                : "gui.touhou_little_maid.voice_packs"),
            this.field_146294_l / 2, 20, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
