/*
 * Routes Forge and FML events to the maid interaction helpers. Logout, dimension change and player
 * death each call MaidCarryInteraction.release, so a broom passenger or carried maid is let go.
 * Using Items.field_151141_av while carrying a maid dismounts her and cancels the event.
 * Interactions with Items.field_151057_cb on a maid owned by someone else are canceled. Server
 * chat is replayed as commands to the maids near the speaker.
 */
package com.github.tartaricacid.touhoulittlemaid.entity;

import com.github.tartaricacid.touhoulittlemaid.ai.LegacyMaidCommands;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.ServerThreadDispatcher;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidDismount;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public final class MaidInteractionEvents {
    @SubscribeEvent public void logout(PlayerEvent.PlayerLoggedOutEvent e) { MaidCarryInteraction.release(e.player); }
    @SubscribeEvent public void dimension(PlayerEvent.PlayerChangedDimensionEvent e) {
        MaidCarryInteraction.release(e.player);
    }
    @SubscribeEvent public void death(LivingDeathEvent e) {
        if (e.entityLiving instanceof EntityPlayer) { MaidCarryInteraction.release((EntityPlayer) e.entityLiving); }
    }

    @SubscribeEvent
    public void use(PlayerInteractEvent e) {
        // Any action except LEFT_CLICK_BLOCK qualifies. On the field_72995_K side, a
        // MessageMaidDismount is sent with sendToServer; otherwise release runs directly. The
        // event is canceled in both cases.
        if (e.action != PlayerInteractEvent.Action.LEFT_CLICK_BLOCK && e.entityPlayer.field_70153_n instanceof EntityMaid &&
                e.entityPlayer.func_70694_bm() != null &&
                e.entityPlayer.func_70694_bm().func_77973_b() == Items.field_151141_av) {
            if (e.world.field_72995_K) { NetworkHandler.channel.sendToServer(new MessageMaidDismount()); }
            else { MaidCarryInteraction.release(e.entityPlayer); }
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void nameProtection(EntityInteractEvent e) {
        // Cancels only when the target maid's func_70902_q is not this player, so the owner's
        // interaction proceeds.
        if (e.target instanceof EntityMaid && e.entityPlayer.func_70694_bm() != null &&
                e.entityPlayer.func_70694_bm().func_77973_b() == Items.field_151057_cb &&
                ((EntityMaid) e.target).func_70902_q() != e.entityPlayer) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void chat(ServerChatEvent e) {
        // Copied into final locals so the anonymous Runnable can capture them.
        final EntityPlayerMP player = e.player;
        final String message = e.message;
        // Chat arrives off the server thread, so the maids are looked up on the next tick.
        ServerThreadDispatcher.enqueue(new Runnable() {
            @Override
            public void run() {
                // Each maid found within the player's field_70121_D enlarged by func_72314_b(16,
                // 16, 16) receives the raw message through LegacyMaidCommands.apply.
                for (Object maid : player.field_70170_p.func_72872_a(EntityMaid.class, player.field_70121_D.func_72314_b(16, 16, 16))) {
                    LegacyMaidCommands.apply(player, (EntityMaid) maid, message);
                }
            }
        });
    }
}
