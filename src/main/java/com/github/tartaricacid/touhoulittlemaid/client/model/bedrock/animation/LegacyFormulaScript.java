/*
 * Turns a restricted legacy script into a list of compiled LegacyMolang writes, then applies them
 * to a pose. The script must be one animation function whose body only binds bones from modelMap
 * and calls setRotateAngleX/Y/Z. The constructor parses and validates everything once, rejecting
 * anything outside that subset with IllegalArgumentException. apply then evaluates every write
 * against one frame. The writes list is filled only in the constructor and read in order by apply.
 */
package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LegacyFormulaScript {
    /**
     * One angle setter: the model bone name (not the script variable), the axis as 0, 1 or 2 for
     * X, Y or Z, and the compiled formula.
     */
    private static final class Write {
        String bone;

        int axis;

        LegacyMolang.Expression expression;
    }

    private final List<Write> writes = new ArrayList<>();

    public LegacyFormulaScript(String source) {
        // The size check runs before any regex work, which bounds the cost of the patterns below;
        // null is rejected with the same message.
        if (source == null || source.length() > 16 * 1024) {
            throw new IllegalArgumentException("Script exceeds 16 KiB");
        }
        // Block and line comments are stripped first so that text inside them never reaches the
        // wrapper or statement patterns.
        source = source.replaceAll("(?s)/\\*.*?\\*/", "")
                .replaceAll("(?m)//[^\\r\\n]*", "").trim();
        // The whole source must match this wrapper; group 1 is the function body, taken greedily
        // up to the last closing braces.
        Pattern wrapper = Pattern.compile("(?s)Java\\.asJSONCompatible\\s*\\(\\s*\\{\\s*animation\\s*:\\s*function\\s*\\(\\s*maid\\s*,\\s*limbSwing\\s*,\\s*limbSwingAmount\\s*,\\s*ageInTicks\\s*,\\s*netHeadYaw\\s*,\\s*headPitch\\s*,\\s*scale\\s*,\\s*modelMap\\s*\\)\\s*\\{(.*)\\}\\s*\\}\\s*\\)\\s*;?");
        Matcher outer = wrapper.matcher(source);
        if (!outer.matches()) {
            throw new IllegalArgumentException("Expected formula-only Main animation object");
        }
        Map<String, String> bones = new HashMap<>();
        Pattern bind = Pattern.compile("(?:var\\s+)?([A-Za-z_][A-Za-z0-9_]*)\\s*=\\s*modelMap\\.get\\(\\s*\"([A-Za-z0-9_. -]+)\"\\s*\\)");
        Pattern set = Pattern.compile("([A-Za-z_][A-Za-z0-9_]*)\\.setRotateAngle([XYZ])\\s*\\((.*)\\)", Pattern.DOTALL);
        // Limit -1 keeps trailing empty pieces, so 128 statements each ending in a semicolon split
        // into 129 pieces and still pass.
        String[] statements = outer.group(1).split(";", -1);
        if (statements.length > 129) {
            throw new IllegalArgumentException("Too many statements");
        }
        for (String raw : statements) {
            String statement = raw.trim();
            if (statement.isEmpty()) {
                continue;
            }
            Matcher m = bind.matcher(statement);
            // Bindings are tested first and must appear before any setter that uses their
            // variable; binding a variable again replaces its bone name.
            if (m.matches()) {
                bones.put(m.group(1), m.group(2));
                continue;
            }
            m = set.matcher(statement);
            if (!m.matches() || !bones.containsKey(m.group(1))) {
                throw new IllegalArgumentException("Only bone bindings and angle setters are supported");
            }
            String expression = m.group(3);
            if (expression.length() > 1024) {
                throw new IllegalArgumentException("Formula too long");
            }
            // Word boundaries keep limbSwing from matching inside limbSwingAmount, so each
            // parameter becomes its own v. name.
            for (String v : new String[]{"limbSwing", "limbSwingAmount", "ageInTicks", "netHeadYaw", "headPitch", "scale"}) {
                expression = expression.replaceAll("\\b" + v + "\\b", "v." + v);
            }
            for (String f : new String[]{"isSitting", "isRiding", "isSleeping", "isBegging", "getSwingProgress"}) {
                expression = expression.replaceAll("maid\\." + f + "\\(\\s*\\)", "v." + f);
            }
            expression = expression.replace("Math.PI", "3.141592653589793")
                    .replace("Math.sin(", "js.sin(")
                    .replace("Math.cos(", "js.cos(")
                    .replace("Math.abs(", "math.abs(")
                    .replace("Math.min(", "math.min(")
                    .replace("Math.max(", "math.max(")
                    .replace("Math.pow(", "math.pow(");
            // After rewriting, every identifier-like token must be one of the whitelisted names;
            // number literals such as the inserted pi value start with a digit and are not
            // matched.
            Matcher identifier = Pattern.compile("[A-Za-z_][A-Za-z0-9_.]*").matcher(expression);
            while (identifier.find()) {
                String id = identifier.group();
                if (!id.matches("v\\.(limbSwing|limbSwingAmount|ageInTicks|netHeadYaw|headPitch|scale|isSitting|isRiding|isSleeping|isBegging|getSwingProgress)|js\\.(sin|cos)|math\\.(abs|min|max|pow)|true|false")) {
                    throw new IllegalArgumentException("Unsupported formula variable: " + id);
                }
            }
            // A lone = is rejected, while ==, <=, >= and != pass because their = is preceded by a
            // comparison sign or followed by another =.
            if (expression.matches("(?s).*(?<![<>=!])=(?!=).*")) {
                throw new IllegalArgumentException("Assignments are not supported inside formulas");
            }
            Write write = new Write();
            write.bone = bones.get(m.group(1));
            write.axis = "XYZ".indexOf(m.group(2));
            write.expression = LegacyMolang.compile(expression);
            writes.add(write);
        }
        if (writes.isEmpty()) {
            throw new IllegalArgumentException("No supported bone writes");
        }
    }

    public void apply(LegacyAnimationPose pose, LegacyAnimationFrame frame) {
        // The age in ticks divided by 20 is passed as the second value, so 100 ticks gives 5.0.
        LegacyMolang.Context context = new LegacyMolang.Context(frame, frame.age / 20.0D);
        // Keys are lower-case spellings of the v. names; scale is fixed at 0.0625, and the boolean
        // flags become 1.0 or 0.0.
        String[] names = {"limbswing", "limbswingamount", "ageinticks", "netheadyaw", "headpitch",
                "scale", "issitting", "isriding", "issleeping", "isbegging", "getswingprogress"};
        double[] values = {frame.limbSwing, frame.limbAmount, frame.age, frame.yaw, frame.pitch,
                0.0625D, frame.sitting ? 1.0D : 0.0D, frame.riding ? 1.0D : 0.0D,
                frame.sleeping ? 1.0D : 0.0D, frame.begging ? 1.0D : 0.0D, frame.swing};
        for (int i = 0; i < names.length; i++) {
            context.variables.put(names[i], values[i]);
        }
        // All formulas are evaluated before any bone is touched, so a NaN, infinite or
        // over-one-million result throws and leaves the pose unchanged.
        float[] result = new float[writes.size()];
        for (int i = 0; i < result.length; i++) {
            double v = writes.get(i).expression.eval(context);
            if (!Double.isFinite(v) || Math.abs(v) > 1_000_000.0D) {
                throw new IllegalArgumentException("Nonfinite or excessive script angle");
            }
            result[i] = (float) v;
        }
        for (int i = 0; i < result.length; i++) {
            Write write = writes.get(i);
            // Bones missing from the pose are skipped without error.
            LegacyAnimationPose.Bone bone = pose.get(write.bone);
            if (bone != null) {
                if (write.axis == 0) {
                    bone.x = result[i];
                } else if (write.axis == 1) {
                    bone.y = result[i];
                } else {
                    bone.z = result[i];
                }
            }
        }
    }
}
