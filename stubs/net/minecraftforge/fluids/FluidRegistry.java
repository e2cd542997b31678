// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Blocks;

public abstract class FluidRegistry {
    private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();
    private static final List<Fluid> byId = new ArrayList<Fluid>();

    public static final Fluid WATER = new Fluid("water").setUnlocalizedName(Blocks.field_150355_j.func_149739_a());
    public static final Fluid LAVA = new Fluid("lava").setUnlocalizedName("tile.lava");

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /**
     * Posts no registration event, unlike Forge's registry.
     */
    public static boolean registerFluid(Fluid fluid) {
        if (fluids.containsKey(fluid.getName())) return false;
        fluids.put(fluid.getName(), fluid);
        byId.add(fluid);
        return true;
    }

    public static Fluid getFluid(String name) { return name == null ? null : fluids.get(name); }
    public static Fluid getFluid(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }

    public static int getFluidID(String name) {
        Fluid fluid = getFluid(name);
        return fluid == null ? -1 : byId.indexOf(fluid);
    }
}
