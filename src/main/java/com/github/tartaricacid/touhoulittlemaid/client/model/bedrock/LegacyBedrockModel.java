/*
 * Turns a Bedrock geometry JSON into host model boxes, with one renderer per bone. The constructor
 * reads the texture size, builds each bone's cubes relative to its pivot with y flipped, and
 * stores the bone's rest rotation in radians. It then links children under their parents and
 * rejects parent cycles. renderStatic starts each draw from the rest pose, lets an optional
 * formula script overwrite angles, copies those angles into the renderers and draws the roots,
 * which carry their children. postRender walks the parent chain from the top so callers can attach
 * things to a bone.
 */
package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock;

import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation.LegacyAnimationFrame;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation.LegacyAnimationPose;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation.LegacyFormulaScript;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/** Bedrock geometry ("minecraft:geometry" or older "geometry.*") as host boxes; bedrock y becomes 24 - y. */
public final class LegacyBedrockModel extends ModelBase {
    /**
     * Bone name to renderer, in file order.
     */
    private final Map<String, ModelRenderer> bones = new LinkedHashMap<>();
    /**
     * Child name to parent name as written in the file; the named parent may not exist.
     */
    private final Map<String, String> parents = new LinkedHashMap<>();
    /**
     * Rest rotation of each bone in radians, the start of every drawn pose.
     */
    private final Map<String, float[]> rest = new LinkedHashMap<>();
    /**
     * Bones whose parent is absent or missing; only these are drawn directly.
     */
    private final List<ModelRenderer> roots = new ArrayList<>();

    public LegacyBedrockModel(InputStream in) throws UnsupportedEncodingException {
        JsonObject root = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        JsonObject geometry = null;
        if (root.has("minecraft:geometry")) {
            // Only the first geometry in the array is read. Each texture size falls back to 64
            // when its key is missing from the description.
            geometry = root.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            JsonObject description = geometry.getAsJsonObject("description");
            if (description != null) {
                this.field_78090_t = integer(description, "texture_width", 64);
                this.field_78089_u = integer(description, "texture_height", 64);
            }
        } else {
            // For older files, the first key starting with "geometry." is taken, in the JSON
            // object's key order.
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                if (entry.getKey().startsWith("geometry.")) {
                    geometry = entry.getValue().getAsJsonObject();
                    this.field_78090_t = integer(geometry, "texturewidth", 64);
                    this.field_78089_u = integer(geometry, "textureheight", 64);
                    break;
                }
            }
        }
        // A file with neither form, or a geometry without bones, is refused here before any
        // renderer is built.
        if (geometry == null || !geometry.has("bones")) {
            throw new IllegalArgumentException("No bedrock geometry with bones");
        }
        Map<String, float[]> pivots = new LinkedHashMap<>();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            JsonObject bone = element.getAsJsonObject();
            String name = bone.get("name").getAsString();
            float[] pivot = vector(bone, "pivot");
            float[] rotation = vector(bone, "rotation");
            // Pivots are kept in file coordinates so children can be offset from their parent's
            // pivot later.
            pivots.put(name, pivot);
            if (bone.has("parent")) parents.put(name, bone.get("parent").getAsString());
            for (int i = 0; i < 3; i++) {
                // Degrees become radians, so 90 becomes about 1.5708.
                rotation[i] = (float) Math.toRadians(rotation[i]);
            }
            rest.put(name, rotation);
            ModelRenderer renderer = new ModelRenderer(this);
            renderer.func_78787_b(this.field_78090_t, this.field_78089_u);
            boolean boneMirror = bone.has("mirror") && bone.get("mirror").getAsBoolean();
            JsonArray cubes = bone.getAsJsonArray("cubes");
            for (int i = 0; cubes != null && i < cubes.size(); i++) {
                JsonObject cube = cubes.get(i).getAsJsonObject();
                float[] origin = vector(cube, "origin");
                float[] size = vector(cube, "size");
                // A uv given as an object instead of an array is not read; the cube then uses
                // texture offset 0, 0.
                float[] uv = cube.has("uv") && cube.get("uv").isJsonArray() ? vector(cube, "uv") : new float[3];
                // The flag is set on the renderer before each box, so each cube gets its own
                // mirror value or the bone's.
                renderer.field_78809_i = cube.has("mirror") ? cube.get("mirror").getAsBoolean() : boneMirror;
                renderer.func_78784_a((int) uv[0], (int) uv[1]);
                // The box corner is relative to the pivot with y flipped: top = pivot y - origin y
                // - size y. A pivot at y 24 and a cube at origin y 12 with size 6 give 24 - 12 - 6
                // = 6, so the box runs from 6 to 12. Sizes are rounded to whole pixels.
                renderer.func_78790_a(origin[0] - pivot[0], pivot[1] - origin[1] - size[1], origin[2] - pivot[2],
                        Math.round(size[0]), Math.round(size[1]), Math.round(size[2]),
                        cube.has("inflate") ? cube.get("inflate").getAsFloat() : 0F);
            }
            bones.put(name, renderer);
        }
        for (Map.Entry<String, ModelRenderer> entry : bones.entrySet()) {
            // A bone that is its own ancestor would draw itself without end.
            String up = parents.get(entry.getKey());
            // The walk fails when it comes back to the start bone or takes more steps than there
            // are bones. The step limit also catches a loop higher up that never returns to the
            // start.
            for (int depth = 0; up != null; depth++) {
                if (up.equals(entry.getKey()) || depth > bones.size()) {
                    throw new IllegalArgumentException("Bone parent cycle at " + up);
                }
                up = parents.get(up);
            }
            float[] pivot = pivots.get(entry.getKey());
            ModelRenderer parent = bones.get(parents.get(entry.getKey()));
            // A child's rotation point is relative to its parent's point, a root's to the origin.
            if (parent == null) {
                // A root's point is placed in host space as 24 - y, so a pivot at y 0 sits at 24
                // and one at y 24 sits at 0.
                entry.getValue().func_78793_a(pivot[0], 24 - pivot[1], pivot[2]);
                roots.add(entry.getValue());
            } else {
                float[] parentPivot = pivots.get(parents.get(entry.getKey()));
                // x and z subtract the parent's pivot, while y is parent minus child because y is
                // flipped. A child pivot at y 20 under a parent at 24 gives 4.
                entry.getValue().func_78793_a(pivot[0] - parentPivot[0], parentPivot[1] - pivot[1], pivot[2] - parentPivot[2]);
                // Attached as a child, so it is drawn and rotated through its parent.
                parent.func_78792_a(entry.getValue());
            }
        }
    }

    private static int integer(JsonObject object, String key, int fallback) {
        return object.has(key) ? object.get(key).getAsInt() : fallback;
    }

    private static float[] vector(JsonObject object, String key) {
        // A missing array or missing components stay 0, and components past the third are ignored.
        float[] result = new float[3];
        JsonArray array = object.getAsJsonArray(key);
        for (int i = 0; array != null && i < 3 && i < array.size(); i++) {
            result[i] = array.get(i).getAsFloat();
        }
        return result;
    }

    public LegacyAnimationPose restPose() {
        // Each call builds a fresh pose, so a script can change it without touching the stored
        // rest angles.
        LegacyAnimationPose pose = new LegacyAnimationPose();
        for (Map.Entry<String, float[]> entry : rest.entrySet()) {
            float[] angles = entry.getValue();
            pose.put(entry.getKey(), angles[0], angles[1], angles[2]);
        }
        return pose;
    }

    /** Draws the rest pose, or the script's pose for the frame when both are given and it succeeds. */
    public void renderStatic(float scale, LegacyFormulaScript animation, LegacyAnimationFrame frame) {
        LegacyAnimationPose pose = restPose();
        if (animation != null && frame != null) {
            try {
                animation.apply(pose, frame);
            } catch (IllegalArgumentException ignored) {
                // A failing script has changed no bone.
            }
        }
        for (Map.Entry<String, ModelRenderer> entry : bones.entrySet()) {
            // restPose puts an entry for every bone, so this lookup has one for each renderer.
            LegacyAnimationPose.Bone bone = pose.get(entry.getKey());
            ModelRenderer renderer = entry.getValue();
            renderer.field_78795_f = bone.x;
            renderer.field_78796_g = bone.y;
            renderer.field_78808_h = bone.z;
        }
        for (ModelRenderer renderer : roots) {
            // Children are drawn through their roots, so each bone is drawn once.
            renderer.func_78785_a(scale);
        }
    }

    /** Moves the matrix into the named bone as last drawn; false when there is no such bone. */
    public boolean postRender(String name, float scale) {
        ModelRenderer renderer = bones.get(name);
        if (renderer == null) return false;
        String parent = parents.get(name);
        // A parent named but missing from the file leaves the bone a root.
        if (bones.containsKey(parent)) {
            // Ancestors go first, from the top down, because each bone's transform is relative to
            // its parent. The constructor rejects cycles, so this recursion ends.
            postRender(parent, scale);
        }
        renderer.func_78794_c(scale);
        return true;
    }
}
