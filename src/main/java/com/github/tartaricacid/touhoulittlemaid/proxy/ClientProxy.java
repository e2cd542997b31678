/*
 * Client-side startup that runs the shared CommonProxy steps first and then adds what only the
 * client needs. preInit adds renderers for the maid and chair entities, the garage kit tile entity
 * and the chair item. init hands three legacy pack registries to the client resource manager and
 * puts two client event handlers on Forge's bus. The two empty screen hooks are replaced with ones
 * that open GuiMaidName and GuiPackChoice.
 */
package com.github.tartaricacid.touhoulittlemaid.proxy;

import com.github.tartaricacid.touhoulittlemaid.client.gui.GuiMaidName;
import com.github.tartaricacid.touhoulittlemaid.client.gui.GuiPackChoice;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.LegacyChairRegistry;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.LegacyMaidModelRegistry;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.ClientMaidCarryPose;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.ClientMaidInteractionTips;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.LegacyChairItemRenderer;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.RenderChair;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.RenderMaid;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.tileentity.TileEntityGarageKitRenderer;
import com.github.tartaricacid.touhoulittlemaid.client.sound.LegacyVoicePacks;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityChair;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityGarageKit;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

public final class ClientProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // super.preInit must stay first: it runs ModItems.init, and the chair item renderer below
        // is registered against ModItems.CHAIR.
        super.preInit(event);
        RenderingRegistry.registerEntityRenderingHandler(EntityMaid.class, new RenderMaid());
        RenderingRegistry.registerEntityRenderingHandler(EntityChair.class, new RenderChair());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityGarageKit.class, new TileEntityGarageKitRenderer());
        MinecraftForgeClient.registerItemRenderer(ModItems.CHAIR, new LegacyChairItemRenderer());
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // The cast assumes the client resource manager is reloadable. VoiceModelTest expects the
        // three registries passed to it to pick up a pack folder after a reload.
        IReloadableResourceManager resources = (IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L();
        resources.func_110542_a(LegacyChairRegistry.INSTANCE);
        resources.func_110542_a(LegacyVoicePacks.INSTANCE);
        resources.func_110542_a(LegacyMaidModelRegistry.INSTANCE);
        // Both handlers go on Forge's bus only, not on the FML bus.
        MinecraftForge.EVENT_BUS.register(new ClientMaidCarryPose());
        MinecraftForge.EVENT_BUS.register(new ClientMaidInteractionTips());
    }

    @Override
    public void openMaidNameScreen(EntityMaid maid) {
        // The screen is built for this one maid and handed to the client Minecraft instance;
        // CommonProxy's version of this hook does nothing.
        Minecraft.func_71410_x().func_147108_a(new GuiMaidName(maid));
    }

    @Override
    public void openChairScreen(EntityChair chair) {
        Minecraft.func_71410_x().func_147108_a(new GuiPackChoice(chair));
    }
}
