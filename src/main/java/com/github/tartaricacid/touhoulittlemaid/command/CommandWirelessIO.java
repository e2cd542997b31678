/*
 * Adds the tlmwireless command, which edits the WirelessIOData compound on a held ItemWirelessIO.
 * It can switch between whitelist and blacklist, set the excluded slot list, or only report. Every
 * accepted call writes the compound back onto the stack, calls func_70296_d on the player's
 * inventory, and echoes Blacklist, Side and ExcludedSlots.
 */
package com.github.tartaricacid.touhoulittlemaid.command;

import com.github.tartaricacid.touhoulittlemaid.item.ItemWirelessIO;

import java.util.Arrays;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.common.util.Constants;

public final class CommandWirelessIO extends CommandBase {
    @Override public String func_71517_b() { return "tlmwireless"; }
    @Override public String func_71518_a(ICommandSender sender) {
        return "/tlmwireless <whitelist|blacklist|exclude 0,1,...|exclude none|status> (0-35: backpack, 36-37: hands)";
    }
    /**
     * Level 0 and a true func_71519_b let any sender run the command, but func_71515_b ignores
     * senders that are not players.
     */
    @Override public int func_82362_a() { return 0; }
    @Override public boolean func_71519_b(ICommandSender sender) { return true; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (!(sender instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) sender;
        ItemStack held = player.func_70694_bm();
        // An empty hand, another item, or no arguments throws the usage message.
        if (held == null || !(held.func_77973_b() instanceof ItemWirelessIO) || args.length == 0)
            throw new WrongUsageException(func_71518_a(sender));
        // A stack with no tag gets a new root compound, which func_77982_d attaches further down.
        NBTTagCompound root = held.func_77942_o() ? held.func_77978_p() : new NBTTagCompound();
        // The existing WirelessIOData compound is reused; otherwise a fresh one is
        // started.
        NBTTagCompound data = root.func_150297_b("WirelessIOData", Constants.NBT.TAG_COMPOUND) ? root.func_74775_l("WirelessIOData") : new NBTTagCompound();
        if ("whitelist".equals(args[0]) || "blacklist".equals(args[0])) data.func_74757_a("Blacklist", "blacklist".equals(args[0]));
        else if ("exclude".equals(args[0]) && args.length == 2) { String[] parts = "none".equals(args[1]) ? new String[0] : args[1].split(",");
            int[] slots = new int[parts.length]; for (int i = 0; i < parts.length; i++) slots[i] = func_71532_a(sender, parts[i], 0, 37); data.func_74783_a("ExcludedSlots", slots); }
        else if (!"status".equals(args[0])) throw new WrongUsageException(func_71518_a(sender));
        // "status" also takes this path, rewriting the compound unchanged.
        root.func_74782_a("WirelessIOData", data); held.func_77982_d(root); player.field_71071_by.func_70296_d();
        // A missing Blacklist tag is reported as "legacy filter" and a missing Side as -1.
        sender.func_145747_a(new ChatComponentText("Wireless IO: " + (data.func_74764_b("Blacklist") ? (data.func_74767_n("Blacklist") ? "blacklist" : "whitelist") : "legacy filter")
            + ", side=" + (data.func_74764_b("Side") ? data.func_74762_e("Side") : -1) + ", excluded=" + Arrays.toString(data.func_74759_k("ExcludedSlots"))));
    }
}
