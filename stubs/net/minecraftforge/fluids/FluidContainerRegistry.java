// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class FluidContainerRegistry {
    public static final int BUCKET_VOLUME = 1000;
    public static final ItemStack EMPTY_BUCKET = new ItemStack(Items.field_151133_ar);
    public static final ItemStack EMPTY_BOTTLE = new ItemStack(Items.field_151069_bo);
    private static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

    static {
        registerFluidContainer(FluidRegistry.WATER, new ItemStack(Items.field_151131_as), EMPTY_BUCKET);
        registerFluidContainer(FluidRegistry.LAVA, new ItemStack(Items.field_151129_at), EMPTY_BUCKET);
        registerFluidContainer(new FluidStack(FluidRegistry.WATER, 250), new ItemStack(Items.field_151068_bn), EMPTY_BOTTLE);
    }

    public static boolean registerFluidContainer(Fluid fluid, ItemStack filled, ItemStack empty) {
        return registerFluidContainer(new FluidStack(fluid, BUCKET_VOLUME), filled, empty);
    }

    public static boolean registerFluidContainer(FluidStack stack, ItemStack filled, ItemStack empty) {
        if (getFluidForFilledItem(filled) != null) return false;
        containers.add(new FluidContainerData(stack, filled, empty));
        return true;
    }

    private static boolean same(ItemStack a, ItemStack b) {
        return a != null && b != null && a.func_77969_a(b) && ItemStack.func_77970_a(a, b);
    }

    public static FluidStack getFluidForFilledItem(ItemStack container) {
        for (FluidContainerData data : containers) {
            if (same(data.filledContainer, container)) return data.fluid.copy();
        }
        return null;
    }

    /** The filled container for this fluid, when the stack holds enough of it. */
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
        for (FluidContainerData data : containers) {
            if (same(data.filledContainer, container)) return data.emptyContainer.func_77946_l();
        }
        return null;
    }

    public static boolean isEmptyContainer(ItemStack container) {
        for (FluidContainerData data : containers) {
            if (same(data.emptyContainer, container)) return true;
        }
        return false;
    }

    public static class FluidContainerData {
        public final FluidStack fluid;
        public final ItemStack filledContainer;
        public final ItemStack emptyContainer;

        public FluidContainerData(FluidStack fluid, ItemStack filled, ItemStack empty) {
            this.fluid = fluid;
            this.filledContainer = filled;
            this.emptyContainer = empty;
        }
    }
}
