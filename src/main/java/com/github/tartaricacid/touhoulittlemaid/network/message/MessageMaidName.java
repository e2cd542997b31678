/*
 * Renames a maid at a client's request and uses up one of the held item. The message records the
 * maid's id and UUID, a slot number, the name and a visibility flag, and fromBytes caps the
 * encoded name at 128 bytes. On the server thread, Handler finds the entity by id and calls apply,
 * which checks the id, the UUID and the slot, then delegates to the static rename. rename
 * validates the name with valid and checks the maid, the player and the held stack before making
 * any change. It can also be called directly with blankTag false.
 */
package com.github.tartaricacid.touhoulittlemaid.network.message;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.network.ServerThreadDispatcher;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public final class MessageMaidName implements IMessage {
    private int id, slot;
    private UUID uuid;
    private String name = "";
    private boolean visible;


    public MessageMaidName() {
    }


    public MessageMaidName(EntityMaid maid, int slot, String name, boolean visible) {
        this.id = maid.func_145782_y();
        this.uuid = maid.func_110124_au();
        this.slot = slot;
        this.name = name;
        this.visible = visible;
    }


    /**
     * Accepts 1 to 32 UTF-16 chars containing at least one non-blank char, with no ISO control
     * chars, no U+FFFD, and surrogates only in well-formed pairs. For example, a high surrogate as
     * the last char fails because ++i reaches the length.
     */
    public static boolean valid(String name) {
        if (name == null || name.trim().isEmpty() || name.length() > 32) return false;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isISOControl(c) || c == '\uFFFD') return false;
            if (Character.isHighSurrogate(c)) {
                // Advancing i here skips the low surrogate, so the else branch does not reject it
                // as unpaired.
                if (++i >= name.length() || !Character.isLowSurrogate(name.charAt(i))) return false;
            } else if (Character.isLowSurrogate(c)) return false;
        }
        return true;
    }


    @Override
    public void toBytes(ByteBuf buf) {
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        // The sending side enforces the same 128-byte cap that fromBytes checks, so an oversize
        // name fails before anything is written.
        if (bytes.length > 128) throw new IllegalArgumentException("Name too long");
        // Fields go out in the order id, UUID, slot, visible, length, bytes, and fromBytes mirrors
        // it; slot keeps only its low 8 bits.
        buf.writeInt(id).writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()).writeByte(slot)
                .writeBoolean(visible).writeShort(bytes.length).writeBytes(bytes);
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        id = buf.readInt();
        uuid = new UUID(buf.readLong(), buf.readLong());
        slot = buf.readUnsignedByte();
        visible = buf.readBoolean();
        int length = buf.readUnsignedShort();
        // Decoding below turns malformed UTF-8 into U+FFFD rather than failing, and valid later
        // rejects that char inside rename.
        if (length > 128 || length > buf.readableBytes()) throw new IllegalArgumentException("Invalid name length");
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        name = new String(bytes, StandardCharsets.UTF_8);
    }


    public boolean apply(EntityMaid maid, EntityPlayer player) {
        // Requires field_70461_c to still equal the slot that was sent, and passes blankTag as
        // true.
        return maid.func_145782_y() == id && maid.func_110124_au().equals(uuid)
                && player.field_71071_by.field_70461_c == slot && rename(maid, player, name,
                visible, true);
    }


    public static boolean rename(EntityMaid maid, EntityPlayer player, String name,
                                 boolean visible, boolean blankTag) {
        ItemStack tag = player.func_70694_bm();
        // Each guard returns false before any change. Together they require a valid name, a false
        // field_72995_K, the same world reference, func_70902_q returning this player,
        // func_70068_e below 64.0, and a non-empty stack of Items.field_151057_cb. When blankTag
        // is set, func_82837_s must also be false.
        if (!valid(name) || maid.field_70170_p.field_72995_K || !maid.func_70089_S()
                || maid.field_70170_p != player.field_70170_p || maid.func_70902_q() != player
                || maid.func_70068_e(player) >= 64.0 || tag == null
                || tag.field_77994_a <= 0 || tag.func_77973_b() != Items.field_151057_cb
                || (blankTag && tag.func_82837_s())) return false;
        maid.func_94058_c(name);
        maid.func_94061_f(visible);
        maid.func_110163_bv();
        // Unless field_75098_d is set, one item is taken; when the count drops to zero, the slot
        // at field_70461_c is set to null.
        if (!player.field_71075_bZ.field_75098_d && --tag.field_77994_a <= 0)
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
        return true;
    }


    public static final class Handler implements IMessageHandler<MessageMaidName, IMessage> {
        @Override
        public IMessage onMessage(final MessageMaidName message, MessageContext ctx) {
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ServerThreadDispatcher.enqueue(new Runnable() {
                @Override
                public void run() {
                    Entity entity = player.field_70170_p.func_73045_a(message.id);
                    // A missing entity or a non-maid entity is ignored without any reply.
                    if (entity instanceof EntityMaid) message.apply((EntityMaid) entity, player);
                }
            });
            return null;
        }
    }
}
