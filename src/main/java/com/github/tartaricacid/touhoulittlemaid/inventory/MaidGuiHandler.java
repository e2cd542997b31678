/*
 * Builds the server container and the client screen for the mod's GUI ids. PICNIC_BASKET ignores
 * the coordinates. Every other id looks up the maid whose entity id is passed as x, and picks the
 * page from the maid's backpack type. The two methods branch the same way, so the client page and
 * the server container share one slot layout.
 */
package com.github.tartaricacid.touhoulittlemaid.inventory;

import com.github.tartaricacid.touhoulittlemaid.client.gui.GuiMaid;
import com.github.tartaricacid.touhoulittlemaid.client.gui.GuiMaidEquipment;
import com.github.tartaricacid.touhoulittlemaid.client.gui.GuiMaidTank;
import com.github.tartaricacid.touhoulittlemaid.client.gui.GuiMaidWorkstation;
import com.github.tartaricacid.touhoulittlemaid.client.gui.GuiPicnicBasket;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaidCrafting;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaidEquipment;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaidFurnace;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaidTank;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerPicnicBasket;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

/** Maid pages take the maid's entity id as x. */
public final class MaidGuiHandler implements IGuiHandler {
    /**
     * These ids must match the ones passed to player.openGui, as ItemBlockPicnicMat does for
     * PICNIC_BASKET.
     */
    public static final int MAID_EQUIPMENT = 2;
    public static final int MAID_BACKPACK = 3;
    public static final int PICNIC_BASKET = 4;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        Container container = null;
        // The basket lives in the player's held item, so no maid is looked up.
        if (id == PICNIC_BASKET) {
            container = new ContainerPicnicBasket(player);
        } else {
            // If x is not the entity id of a maid in this world, nothing opens.
            EntityMaid maid = maid(world, x);
            if (maid == null) {
                return null;
            }
            if (id == MAID_EQUIPMENT) {
                container = new ContainerMaidEquipment(player.field_71071_by, maid);
            } else if (id == MAID_BACKPACK) {
                // Each backpack type has its own container. A null type, or any other type such as
                // the small, middle and big backpacks, falls through to the plain ContainerMaid.
                String type = maid.getBackpackType();
                if ("tank_backpack".equals(type)) {
                    container = new ContainerMaidTank(player.field_71071_by, maid);
                } else if ("crafting_table_backpack".equals(type)) {
                    container = new ContainerMaidCrafting(player.field_71071_by, maid, true);
                } else if ("furnace_backpack".equals(type)) {
                    container = new ContainerMaidFurnace(player.field_71071_by, maid);
                } else {
                    container = new ContainerMaid(player.field_71071_by, maid);
                }
            }
        }
        // Each container's own rule decides whether the page opens.
        return container != null && container.func_75145_c(player) ? container : null;
    }

    /**
     * This must mirror getServerGuiElement. If the client picked a different page for the same
     * backpack type, its slots would not line up with the server container.
     */
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id == PICNIC_BASKET) {
            return new GuiPicnicBasket(player);
        }
        EntityMaid maid = maid(world, x);
        if (maid == null) {
            return null;
        }
        // Unlike the server side, the client does not check whether the player may use the page.
        // It relies on the server opening only permitted containers.
        if (id == MAID_EQUIPMENT) {
            return new GuiMaidEquipment(player.field_71071_by, maid);
        }
        if (id == MAID_BACKPACK) {
            String type = maid.getBackpackType();
            if ("tank_backpack".equals(type)) {
                return new GuiMaidTank(player.field_71071_by, maid);
            }
            // Crafting and furnace backpacks share one screen. The boolean is true only for the
            // furnace.
            if ("crafting_table_backpack".equals(type) || "furnace_backpack".equals(type)) {
                return new GuiMaidWorkstation(player.field_71071_by, maid, "furnace_backpack".equals(type));
            }
            // The plain maid screen gets its own client-side ContainerMaid, the same kind of
            // container the server builds for this case.
            return new GuiMaid(new ContainerMaid(player.field_71071_by, maid), maid);
        }
        // Unknown ids open nothing.
        return null;
    }

    /**
     * Returns null when no entity has this id or when it is not an EntityMaid.
     */
    private static EntityMaid maid(World world, int id) {
        Entity entity = world.func_73045_a(id);
        return entity instanceof EntityMaid ? (EntityMaid) entity : null;
    }
}
