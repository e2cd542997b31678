/*
 * Shows a paged, searchable list of entity ids that MaidAttackList.validId accepts, with each row
 * showing and cycling this maid's mode for that id. The ids are gathered and sorted once, then
 * narrowed to those containing the search text, ignoring case, and shown six rows per page. The
 * mode values live on the server: setup asks for them, receive stores the reply and re-enables the
 * rows, and each row click sends the next mode and disables the rows until the next reply. Every
 * change of page, filter or readiness rebuilds the whole button list through buttons.
 */
package com.github.tartaricacid.touhoulittlemaid.client.gui;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.MaidAttackList;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidAttackList;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageOpenMaidGui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.EntityList;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;

public final class GuiMaidAttackList extends GuiScreen {
    private final EntityMaid maid;
    /**
     * Sorted once at construction; filtered is the subset matching the current search text, in the
     * same order.
     */
    private final List<String> ids = new ArrayList<String>();
    private final List<String> filtered = new ArrayList<String>();
    /**
     * Last modes sent by the server; an id with no entry is treated as mode 0.
     */
    private Map<String, Integer> entries = new TreeMap<String, Integer>();
    private GuiTextField search;
    private int page;
    /**
     * While false, row buttons are built disabled and row clicks are ignored, so no second toggle
     * is sent before the server replies.
     */
    private boolean ready;

    public GuiMaidAttackList(EntityMaid maid) {
        this.maid = maid;
        for (Object raw : EntityList.field_75625_b.keySet()) {
            if (MaidAttackList.validId((String) raw)) {
                ids.add((String) raw);
            }
        }
        Collections.sort(ids);
    }

    private static String tr(String key) {
        return StatCollector.func_74838_a("gui.touhou_little_maid.attack_list." + key);
    }

    @Override
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
        search = new GuiTextField(field_146289_q, field_146294_l / 2 - 150, 32, 300, 18);
        search.func_146203_f(192);
        // Must follow the creation of search, because filter reads its text; filter also resets to
        // page 0 and builds the buttons.
        filter();
        ready = false;
        NetworkHandler.channel.sendToServer(new MessageMaidAttackList(maid));
    }

    public void receive(MessageMaidAttackList message) {
        // Replies for any other maid are dropped; both the entity id and the uuid must match.
        if (message.entityId != maid.func_145782_y() || !message.uuid.equals(maid.func_110124_au())) {
            return;
        }
        entries = new TreeMap<String, Integer>(message.entries);
        ready = true;
        buttons();
    }

    private void filter() {
        filtered.clear();
        String q = search.func_146179_b().toLowerCase(Locale.ROOT);
        for (String id : ids) {
            if (id.toLowerCase(Locale.ROOT).contains(q)) {
                filtered.add(id);
            }
        }
        page = 0;
        buttons();
    }

    private void buttons() {
        field_146292_n.clear();
        // Row i shows filtered[page * 6 + i], so page 2 covers indices 12 to 17; the loop stops
        // early on a short last page.
        for (int i = 0; i < 6 && page * 6 + i < filtered.size(); i++) {
            String id = filtered.get(page * 6 + i);
            int mode = entries.containsKey(id) ? entries.get(id) : 0;
            GuiButton b = new GuiButton(10 + i, field_146294_l / 2 - 150, 58 + i * 22, 300, 20,
                    field_146289_q.func_78269_a(id, 175) + ": " + tr("mode" + mode));
            b.field_146124_l = ready;
            field_146292_n.add(b);
        }
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 150, 194, 45, 20, "<"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 105, 194, 45, 20, ">"));
        field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 60, 218, 120, 20, tr("back")));
    }

    @Override
    protected void func_146284_a(GuiButton b) {
        if (b.field_146127_k == 2) {
            NetworkHandler.channel.sendToServer(new MessageOpenMaidGui(maid.func_145782_y(), MaidGuiHandler.MAID_BACKPACK));
            return;
        }
        if (b.field_146127_k == 0) {
            page = Math.max(0, page - 1);
        } else if (b.field_146127_k == 1) {
            // The last page index is (size - 1) / 6, so 13 ids give pages 0 to 2; an empty list
            // gives -1 / 6, which is 0 in Java.
            page = Math.min(Math.max(0, (filtered.size() - 1) / 6), page + 1);
        } else if (b.field_146127_k >= 10 && ready) {
            // Subtracting 10 recovers the row offset, because buttons gives row i the id 10 + i.
            String id = filtered.get(page * 6 + b.field_146127_k - 10);
            int mode = entries.containsKey(id) ? entries.get(id) : 0;
            ready = false;
            // Modes cycle 0, 1, 2, 3, 0; the local entries stay unchanged until receive stores the
            // server's reply.
            NetworkHandler.channel.sendToServer(new MessageMaidAttackList(maid, id, (mode + 1) % 4));
        }
        buttons();
    }

    @Override
    protected void func_73869_a(char c, int key) {
        // Keys taken by the search field refilter the list; other keys go to the superclass
        // handler.
        if (search.func_146201_a(c, key)) {
            filter();
        } else {
            super.func_73869_a(c, key);
        }
    }

    @Override
    protected void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        search.func_146192_a(x, y, button);
    }

    @Override
    public void func_73876_c() {
        search.func_146178_a();
    }

    @Override
    public void func_73863_a(int x, int y, float partial) {
        func_146276_q_();
        func_73732_a(field_146289_q, tr("title"), field_146294_l / 2, 12, 0xFFFFFF);
        search.func_146194_f();
        // The page count rounds up, so 13 ids give (13 + 5) / 6 = 3, and it shows at least 1 when
        // the list is empty.
        func_73732_a(field_146289_q, page + 1 + " / " + Math.max(1, (filtered.size() + 5) / 6), field_146294_l / 2, 200, 0xFFFFFF);
        super.func_73863_a(x, y, partial);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    public void func_146281_b() {
        // Turns off the key repeat that setup turned on.
        Keyboard.enableRepeatEvents(false);
        super.func_146281_b();
    }
}
