/*
 * Screen for renaming a maid: a 32-character text field plus a toggle for showing the name tag at
 * all times, with Done and Cancel buttons. Choosing Done, or pressing Enter, sends one
 * MessageMaidName to the server, and only when MessageMaidName.valid accepts the text. Every other
 * way out closes without sending. Each tick the Done button is re-enabled or disabled to match the
 * text, and the screen closes itself once the maid is dead or at least 8 blocks away.
 */
package com.github.tartaricacid.touhoulittlemaid.client.gui;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidName;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;

public final class GuiMaidName extends GuiScreen
{
    private final EntityMaid maid;
    private GuiTextField name;
    /**
     * Selected hotbar slot, captured in the init method and sent with the rename message.
     */
    private int slot;
    /**
     * Local copy of the always-show flag; it changes only on this screen until Done sends it.
     */
    private boolean visible;

    public GuiMaidName(EntityMaid maid)
    {
        this.maid = maid;
        this.visible = maid.func_94062_bN();
    }

    private String tr(String key)
    {
        return StatCollector.func_74838_a(key);
    }

    public void func_73866_w_()
    {
        // On the first call name is still null, so the maid's current name is shown; later calls,
        // such as after a resize, keep the text already typed.
        String defaultName = this.name == null ? this.maid.func_94057_bL() : this.name.func_146179_b();
        Keyboard.enableRepeatEvents(true);
        this.slot = this.field_146297_k.field_71439_g.field_71071_by.field_70461_c;
        this.name = new GuiTextField(this.field_146289_q, this.field_146294_l / 2 - 100, this.field_146295_m / 2 - 32, 200, 20);
        this.name.func_146203_f(32);
        this.name.func_146180_a(defaultName);
        this.name.func_146195_b(true);
        this.field_146292_n.clear();
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 2 + 18, 98, 20, tr("gui.done")));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 2, this.field_146295_m / 2 + 18, 98, 20, tr("gui.cancel")));
        // Button ids 0, 1 and 2 drive the click handler, and Done must stay first in the list
        // because get(0) is used to reach it.
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 100, this.field_146295_m / 2 - 8, 200, 20, label()));
    }

    private String label()
    {
        return tr("gui.touhou_little_maid.tag.always_show") + ": " + tr(this.visible ? "options.on" : "options.off");
    }

    protected void func_146284_a(GuiButton button)
    {
        // The toggle only flips the flag and relabels itself, and returns early so the screen
        // stays open.
        if (button.field_146127_k == 2)
        {
            this.visible = !this.visible;
            button.field_146126_j = label();
            return;
        }
        // Cancel, or Done with a name that is not valid, skips the send and just closes.
        if (button.field_146127_k == 0 && MessageMaidName.valid(this.name.func_146179_b()))
        {
            NetworkHandler.channel.sendToServer(new MessageMaidName(this.maid, this.slot, this.name.func_146179_b(), this.visible));
        }
        this.field_146297_k.func_147108_a(null);
    }

    public void func_73876_c()
    {
        this.name.func_146178_a();
        ((GuiButton)this.field_146292_n.get(0)).field_146124_l = MessageMaidName.valid(this.name.func_146179_b());
        // The threshold is a squared distance, so 64 means 8 blocks.
        if (!this.maid.func_70089_S() || this.field_146297_k.field_71439_g.func_70068_e(this.maid) >= 64)
        {
            this.field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
        // Escape closes without sending.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            this.field_146297_k.func_147108_a(null);
            return;
        }
        // Enter acts as Done, but only for a valid name. Otherwise the key falls
        // through to the text field.
        if (keyCode == Keyboard.KEY_RETURN && MessageMaidName.valid(this.name.func_146179_b()))
        {
            func_146284_a((GuiButton)this.field_146292_n.get(0));
            return;
        }
        this.name.func_146201_a(typedChar, keyCode);
    }

    protected void func_73864_a(int mouseX, int mouseY, int button)
    {
        // The base class handles the button clicks first, then the field gets the click so it can
        // take or drop focus.
        super.func_73864_a(mouseX, mouseY, button);
        this.name.func_146192_a(mouseX, mouseY, button);
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        func_146276_q_();
        func_73732_a(this.field_146289_q, tr("gui.touhou_little_maid.name_tag.edit_box"), this.field_146294_l / 2, this.field_146295_m / 2 - 50, 16777215);
        this.name.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    public void func_146281_b()
    {
        // Turns off the key repeat that the init method turned on.
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * The game keeps running while this screen is open.
     */
    public boolean func_73868_f()
    {
        return false;
    }
}
