// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.fluids;

import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;

    public Fluid(String name) {
        fluidName = name.toLowerCase();
        unlocalizedName = name;
    }

    public String getName() { return fluidName; }
    public final int getID() { return FluidRegistry.getFluidID(fluidName); }
    public Fluid setUnlocalizedName(String name) { unlocalizedName = name; return this; }
    /**
     * Always null here, whereas Forge returns whatever icon was set.
     */
    public IIcon getStillIcon() { return null; }
    public int getColor() { return 0xFFFFFF; }

    public String getLocalizedName(FluidStack stack) {
        return StatCollector.func_74838_a("fluid." + unlocalizedName);
    }
}
