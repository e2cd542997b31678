// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, true, false);
    public static final Material field_151577_b = new Material(true, false, false, true);
    public static final Material field_151578_c = new Material(true, false, false, true);
    public static final Material field_151575_d = new Material(true, false, false, true);
    public static final Material field_151576_e = new Material(true, false, false, true);
    public static final Material field_151573_f = new Material(true, false, false, true);
    public static final Material field_151586_h = new Material(false, true, true, false);
    public static final Material field_151585_k = new Material(false, false, false, false);
    public static final Material field_151580_n = new Material(true, false, false, true);
    public static final Material field_151594_q = new Material(false, false, false, false);
    public static final Material field_151593_r = new Material(false, false, false, false);
    public static final Material field_151592_s = new Material(true, false, false, false);
    public static final Material field_151597_y = new Material(false, false, true, false);
    public static final Material field_151571_B = new Material(true, false, false, true);
    public static final Material field_151568_F = new Material(true, false, false, false);
    public static final Material field_151595_p = new Material(true, false, false, true);

    /**
     * Unlike the game's Material, this keeps no flammability, no tool requirement and no piston
     * mobility.
     */
    private final boolean solid, liquid, replaceable, opaque;

    /**
     * This takes four flags, whereas the game's constructor takes a map colour and sets other
     * traits through separate calls.
     */
    protected Material(boolean solid, boolean liquid, boolean replaceable, boolean opaque) {
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.opaque = opaque;
    }

    public boolean func_76224_d() { return liquid; }
    public boolean func_76220_a() { return solid; }
    public boolean func_76230_c() { return solid; }
    public boolean func_76222_j() { return replaceable; }
    public boolean func_76218_k() { return opaque; }
}
