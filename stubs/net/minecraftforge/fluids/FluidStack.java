// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
    public int fluidID;
    public int amount;
    public NBTTagCompound tag;

    public FluidStack(Fluid fluid, int amount) {
        this(fluid.getID(), amount);
    }

    public FluidStack(int fluidID, int amount) {
        this.fluidID = fluidID;
        this.amount = amount;
    }

    public Fluid getFluid() { return FluidRegistry.getFluid(fluidID); }
    public String getLocalizedName() { return getFluid().getLocalizedName(this); }

    public FluidStack copy() {
        FluidStack copy = new FluidStack(fluidID, amount);
        if (tag != null) copy.tag = (NBTTagCompound) tag.func_74737_b();
        return copy;
    }

    public boolean isFluidEqual(FluidStack other) {
        return other != null && fluidID == other.fluidID && (tag == null ? other.tag == null : tag.equals(other.tag));
    }
}
