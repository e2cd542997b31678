/*
 * Draws a maid's container screens. Each one has a 256 by 256 frame, four tab buttons along the
 * top, a backpack panel with the slots past the maid's capacity shaded, her name and the inventory
 * label. Tabs 0 and 1 send the server a request for gui id 2 or 3. Tabs 2 and 3 close the
 * container and switch to the client-only skin or attack-list screen. Subclasses change what a
 * page shows by overriding getBackpackTexture, drawPageBackground and drawPageForeground, and they
 * can reuse drawTaskPanel and drawSlot.
 */
package com.github.tartaricacid.touhoulittlemaid.client.gui;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageOpenMaidGui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

/** The maid's pages: a shared frame with the player inventory, each page drawing its part over it. */
public class GuiMaid extends GuiContainer
{
    private static final ResourceLocation MAIN = new ResourceLocation("touhou_little_maid:textures/gui/maid_main.png");
    private static final ResourceLocation BACKPACK = new ResourceLocation("touhou_little_maid:textures/gui/maid_backpack.png");
    protected final EntityMaid maid;
    private final int page;

    /**
     * page is the gui id this screen was opened for, and it decides which of the first two tabs is
     * disabled.
     */
    public GuiMaid(Container container, EntityMaid maid, int page)
    {
        super(container);
        this.maid = maid;
        this.page = page;
        this.field_146999_f = 256;
        this.field_147000_g = 256;
    }

    public GuiMaid(Container container, EntityMaid maid)
    {
        // Without an explicit page the screen counts as the backpack page.
        this(container, maid, MaidGuiHandler.MAID_BACKPACK);
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        this.field_146292_n.clear();
        String[] labels = {"equipment", "backpack", "skins", "attack_list.title"};
        for (int i = 0; i < 4; ++i)
        {
            // Tab i starts 88 + 42i pixels in and is 40 wide, giving 88, 130, 172 and 214. Only
            // tabs 0 and 1 can be disabled: with page 3, tab 1 is off because 1 + 2 == 3, and tab
            // 0 stays on.
            GuiButton button = new GuiButton(i, this.field_147003_i + 88 + i * 42, this.field_147009_r + 4, 40, 20, StatCollector.func_74838_a("gui.touhou_little_maid." + labels[i]));
            // The tab of the open page stays disabled.
            button.field_146124_l = i > 1 || i + 2 != this.page;
            this.field_146292_n.add(button);
        }
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        // Ids 0 and 1 go to the server as gui id 2 or 3, together with the maid's entity id; this
        // screen is not replaced here.
        if (button.field_146127_k < 2)
        {
            NetworkHandler.channel.sendToServer(new MessageOpenMaidGui(this.maid.func_145782_y(), button.field_146127_k + 2));
        }
        else
        {
            // Id 2 opens the skin list and any other id opens the attack list; neither of these is
            // a container screen.
            GuiScreen next = button.field_146127_k == 2 ? new GuiMaidSkins(this.maid) : new GuiMaidAttackList(this.maid);
            // Closing first tells the server the page is shut before the next screen shows.
            this.field_146297_k.field_71439_g.func_71053_j();
            this.field_146297_k.func_147108_a(next);
        }
    }

    /**
     * Subclasses override this to make drawPageBackground draw a different backpack image.
     */
    protected ResourceLocation getBackpackTexture()
    {
        return BACKPACK;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Resets the colour tint so the frame texture is drawn unchanged, whatever earlier drawing
        // left set.
        GL11.glColor4f(1F, 1F, 1F, 1F);
        this.field_146297_k.func_110434_K().func_110577_a(MAIN);
        func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
        this.drawPageBackground();
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        this.drawPageForeground(mouseX, mouseY);
    }

    protected void drawPageBackground()
    {
        this.field_146297_k.func_110434_K().func_110577_a(this.getBackpackTexture());
        func_73729_b(this.field_147003_i + 80, this.field_147009_r + 27, 0, 0, 165, 140);
        // Backpack slots past the capacity accept nothing, so they are shaded.
        for (Object value : this.field_147002_h.field_75151_b)
        {
            Slot slot = (Slot) value;
            // Only slots backed by the maid's own inventory are tested, by slot index against her
            // capacity; with capacity 6, indices 6 and up are shaded.
            if (slot.field_75224_c == this.maid.getMaidInventory() && slot.getSlotIndex() >= this.maid.getBackpackCapacity())
            {
                int x = this.field_147003_i + slot.field_75223_e, y = this.field_147009_r + slot.field_75221_f;
                // The shade covers the 16 by 16 item area plus a one-pixel border, from x - 1 to x
                // + 17.
                func_73734_a(x - 1, y - 1, x + 17, y + 17, 0xA0000000);
            }
        }
    }

    protected void drawPageForeground(int mouseX, int mouseY)
    {
        this.field_146289_q.func_78276_b(this.maid.func_70005_c_(), 8, 10, 4210752);
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 88, 163, 4210752);
    }

    /** The panel under the maid: her task id and the task and bauble slots. */
    protected void drawTaskPanel()
    {
        // A grey panel from (4, 112) to (82, 250), relative to the frame, with the task id written
        // near its top.
        func_73734_a(this.field_147003_i + 4, this.field_147009_r + 112, this.field_147003_i + 82, this.field_147009_r + 250, 0xFFC6C6C6);
        this.field_146289_q.func_78276_b(this.maid.getTaskId(), this.field_147003_i + 8, this.field_147009_r + 118, 4210752);
        for (Object value : this.field_147002_h.field_75151_b)
        {
            Slot slot = (Slot) value;
            // Frames are drawn only for the task and bauble slots, each at the slot's own
            // position.
            if (slot.field_75224_c == this.maid.getMaidTaskInventory() || slot.field_75224_c == this.maid.getMaidBaubleInventory())
            {
                this.drawSlot(slot.field_75223_e, slot.field_75221_f);
            }
        }
    }

    /** An empty slot frame for an item at (x, y) in page coordinates. */
    protected void drawSlot(int x, int y)
    {
        // Three nested fills make a sunken square. The dark 18-pixel outer fill shows only on the
        // top and left edges, white shows on the right and bottom edges, and a 16-pixel grey fill
        // covers the middle.
        int left = this.field_147003_i + x - 1, top = this.field_147009_r + y - 1;
        func_73734_a(left, top, left + 18, top + 18, 0xFF373737);
        func_73734_a(left + 1, top + 1, left + 18, top + 18, 0xFFFFFFFF);
        func_73734_a(left + 1, top + 1, left + 17, top + 17, 0xFF8B8B8B);
    }
}
