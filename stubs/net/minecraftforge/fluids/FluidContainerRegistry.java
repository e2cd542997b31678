// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class FluidContainerRegistry {
    private static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

    static {
        ItemStack bucket = new ItemStack(Items.field_151133_ar);
        registerFluidContainer(new FluidStack(FluidRegistry.WATER, 1000), new ItemStack(Items.field_151131_as), bucket);
        registerFluidContainer(new FluidStack(FluidRegistry.LAVA, 1000), new ItemStack(Items.field_151129_at), bucket);
        registerFluidContainer(new FluidStack(FluidRegistry.WATER, 250), new ItemStack(Items.field_151068_bn), new ItemStack(Items.field_151069_bo));
    }

    /**
     * Adds duplicates and returns nothing, whereas Forge refuses a filled container that is
     * already registered and returns whether it registered.
     */
    public static void registerFluidContainer(FluidStack stack, ItemStack filled, ItemStack empty) {
        containers.add(new FluidContainerData(stack, filled, empty));
    }

    private static boolean same(ItemStack a, ItemStack b) {
        return a != null && b != null && a.func_77969_a(b) && ItemStack.func_77970_a(a, b);
    }

    private static FluidContainerData find(ItemStack stack, boolean filled) {
        for (FluidContainerData data : containers) {
            if (same(filled ? data.filledContainer : data.emptyContainer, stack)) return data;
        }
        return null;
    }

    public static FluidStack getFluidForFilledItem(ItemStack container) {
        FluidContainerData data = find(container, true);
        return data == null ? null : data.fluid.copy();
    }

    public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack empty) {
        if (fluid == null) return null;
        for (FluidContainerData data : containers) {
            if (same(data.emptyContainer, empty) && data.fluid.isFluidEqual(fluid) && fluid.amount >= data.fluid.amount) {
                return data.filledContainer.func_77946_l();
            }
        }
        return null;
    }

    public static ItemStack drainFluidContainer(ItemStack container) {
        FluidContainerData data = find(container, true);
        return data == null ? null : data.emptyContainer.func_77946_l();
    }

    public static boolean isEmptyContainer(ItemStack container) {
        return find(container, false) != null;
    }

    private static class FluidContainerData {
        final FluidStack fluid;
        final ItemStack filledContainer, emptyContainer;

        FluidContainerData(FluidStack fluid, ItemStack filled, ItemStack empty) {
            this.fluid = fluid;
            filledContainer = filled;
            emptyContainer = empty;
        }
    }
}
