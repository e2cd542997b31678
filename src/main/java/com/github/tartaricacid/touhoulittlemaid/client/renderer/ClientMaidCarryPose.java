/*
 * Bends the player's arms into a fixed forward pose while the rendered player's field_70153_n is
 * an EntityMaid, and hides the first-person hand in that case. On RenderPlayerEvent.Pre it first
 * undoes any earlier swap, then replaces both arm fields of each of the renderer's three biped
 * models with Arm wrappers, saving the originals in a map. RenderPlayerEvent.Post puts the
 * originals back, so the wrappers only exist between the two events. An Arm draws by copying its
 * pose onto the original arm, rendering it, and restoring the original's state.
 */
package com.github.tartaricacid.touhoulittlemaid.client.renderer;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;

public final class ClientMaidCarryPose {
    /**
     * Keyed by model identity, not equals; each value is {field_78113_g, field_78112_f} as they
     * were before wrapping. It is empty except between install and restore.
     */
    private final Map<ModelBiped, ModelRenderer[]> saved = new IdentityHashMap<ModelBiped, ModelRenderer[]>();

    @SubscribeEvent
    public void before(RenderPlayerEvent.Pre event) {
        // Restoring first means a swap left over from a missed Post event is undone, so a player
        // who is not carrying a maid is never drawn with another player's wrappers.
        this.restore();
        if (!(event.entityPlayer.field_70153_n instanceof EntityMaid)) {
            return;
        }
        // A model already present in the map is skipped by install, so a model instance passed
        // twice is still wrapped only once.
        this.install(event.renderer.field_77109_a);
        this.install(event.renderer.field_77108_b);
        this.install(event.renderer.field_77111_i);
    }

    @SubscribeEvent
    public void after(RenderPlayerEvent.Post event) {
        this.restore();
    }

    @SubscribeEvent
    public void hand(RenderHandEvent event) {
        final Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g != null && mc.field_71439_g.field_70153_n instanceof EntityMaid) {
            // Cancelling drops the first-person hand render for as long as the local player's
            // field_70153_n is a maid.
            event.setCanceled(true);
        }
    }

    private void install(ModelBiped model) {
        // Without this guard a second install would save the Arm wrappers as the "originals", and
        // restore would then leave wrappers in place for good.
        if (this.saved.containsKey(model)) {
            return;
        }
        // restore reads index 0 back into field_78113_g and index 1 into field_78112_f, so this
        // order must match.
        this.saved.put(model, new ModelRenderer[]{model.field_78113_g, model.field_78112_f});
        // The flag is true only for field_78113_g, which gives that arm the +10 degree turn in
        // pose.
        model.field_78113_g = new Arm(model, model.field_78113_g, true);
        model.field_78112_f = new Arm(model, model.field_78112_f, false);
    }

    private void restore() {
        for (Map.Entry<ModelBiped, ModelRenderer[]> e : this.saved.entrySet()) {
            e.getKey().field_78113_g = e.getValue()[0];
            e.getKey().field_78112_f = e.getValue()[1];
        }
        // Clearing the map lets the next install save fresh originals for every model.
        this.saved.clear();
    }

    public static final class Arm extends ModelRenderer {
        private final ModelRenderer original;
        private final boolean left;

        public Arm(ModelBiped model, ModelRenderer original, boolean left) {
            super(model);
            // The wrapper is only drawn through the replaced arm field, not the model's box list
            model.field_78092_r.remove(this);
            this.original = original;
            this.left = left;
            // The rotation point, field_78808_h and both flags are copied once here; draw writes
            // these construction-time values onto the original on every render.
            this.func_78793_a(original.field_78800_c, original.field_78797_d, original.field_78798_e);
            this.field_78808_h = original.field_78808_h;
            this.field_78806_j = original.field_78806_j;
            this.field_78807_k = original.field_78807_k;
        }

        public void pose() {
            // -65 degrees is about -1.134 radians; the field_78796_g turn is about 0.1745 radians,
            // positive for the left wrapper and negative for the right.
            this.field_78795_f = (float) Math.toRadians(-65);
            this.field_78796_g = (float) Math.toRadians(this.left ? 10 : -10);
        }

        @Override
        public void func_78785_a(float scale) {
            this.draw(scale, false);
        }

        @Override
        public void func_78794_c(float scale) {
            this.draw(scale, true);
        }

        // Temporarily applies this pose to the original arm, renders it, then restores its state
        private void draw(float scale, boolean post) {
            // Calling pose on every draw resets the angles, even if something changed them after
            // the wrapper was installed.
            this.pose();
            final float x = this.original.field_78795_f;
            final float y = this.original.field_78796_g;
            final float z = this.original.field_78808_h;
            final float px = this.original.field_78800_c;
            final float py = this.original.field_78797_d;
            final float pz = this.original.field_78798_e;
            final boolean show = this.original.field_78806_j;
            final boolean hidden = this.original.field_78807_k;
            // The finally block restores the original's angles, point and flags even if its render
            // throws, so the shared arm is not left posed.
            try {
                this.original.field_78795_f = this.field_78795_f;
                this.original.field_78796_g = this.field_78796_g;
                this.original.field_78808_h = this.field_78808_h;
                this.original.func_78793_a(this.field_78800_c, this.field_78797_d, this.field_78798_e);
                this.original.field_78806_j = this.field_78806_j;
                this.original.field_78807_k = this.field_78807_k;
                // post chooses the original's method that matches the one overridden here:
                // func_78794_c or func_78785_a.
                if (post) {
                    this.original.func_78794_c(scale);
                } else {
                    this.original.func_78785_a(scale);
                }
            } finally {
                this.original.field_78795_f = x;
                this.original.field_78796_g = y;
                this.original.field_78808_h = z;
                this.original.func_78793_a(px, py, pz);
                this.original.field_78806_j = show;
                this.original.field_78807_k = hidden;
            }
        }
    }
}
