// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.fluids;

public class FluidStack {
    public int fluidID;
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        fluidID = fluid.getID();
        this.amount = amount;
    }

    public Fluid getFluid() { return FluidRegistry.getFluid(fluidID); }

    public FluidStack copy() {
        return new FluidStack(getFluid(), amount);
    }

    public boolean isFluidEqual(FluidStack other) {
        return other != null && fluidID == other.fluidID;
    }
}
