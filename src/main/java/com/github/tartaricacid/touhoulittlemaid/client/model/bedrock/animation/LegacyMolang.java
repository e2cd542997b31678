/*
 * Compiles a formula string once into a tree of lambdas that can then be evaluated many times
 * against a Context holding frame data, time and variables. A recursive-descent parser moves one
 * cursor through the string in a fixed order: ternary, then five binary precedence levels from ||
 * down to * and /, then unary signs and !, then parentheses, numbers and names. A syntax error,
 * unknown name, wrong argument count or trailing text makes compile throw
 * IllegalArgumentException.
 */
package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Animation formulas: numbers, v.* variables, js.sin/cos, math.abs/min/max/pow and operators; true is 1. */
public final class LegacyMolang {
    private final String s;
    /**
     * Parse cursor into s; it only ever moves forward.
     */
    private int pos;

    private LegacyMolang(String s) {
        this.s = s;
    }

    public interface Expression {
        double eval(Context context);
    }

    public static final class Context {
        public final LegacyAnimationFrame frame;
        public final double seconds;
        /** Keyed by the lowercase name after "v."; an unset variable reads as 0. */
        public final Map<String, Double> variables = new HashMap<>();

        public Context(LegacyAnimationFrame frame, double seconds) {
            this.frame = frame;
            this.seconds = seconds;
        }
    }

    public static Expression compile(String source) {
        LegacyMolang parser = new LegacyMolang(source);
        Expression result = parser.ternary();
        parser.skip();
        // Trailing text is refused, so "1 2" fails with the '2' at position 2.
        if (parser.pos != source.length()) {
            throw new IllegalArgumentException("Unexpected '" + source.charAt(parser.pos) + "' at " + parser.pos);
        }
        return result;
    }

    private static final Pattern NUMBER = Pattern.compile("[0-9.]+([eE][+-]?[0-9]*)?");
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_.]*");
    /**
     * Loosest level first: index 0 binds weakest, so 1 + 2 * 3 groups the product first and gives
     * 7. Within a level, two-character operators come before their one-character prefixes so "<="
     * is never read as "<" then "=".
     */
    private static final String[][] LEVELS = {{"||"}, {"&&"}, {"==", "!=", "<=", ">=", "<", ">"}, {"+", "-"}, {"*", "/"}};

    private static double apply(String op, double a, double b) {
        switch (op) {
            // Logic and comparisons give 1 or 0, and any non-zero operand counts as true.
            case "||": return a != 0 || b != 0 ? 1 : 0;
            case "&&": return a != 0 && b != 0 ? 1 : 0;
            case "==": return a == b ? 1 : 0;
            case "!=": return a != b ? 1 : 0;
            case "<=": return a <= b ? 1 : 0;
            case ">=": return a >= b ? 1 : 0;
            case "<": return a < b ? 1 : 0;
            case ">": return a > b ? 1 : 0;
            case "+": return a + b;
            case "-": return a - b;
            case "*": return a * b;
            // Division follows double rules: dividing by zero gives an infinity or NaN, not an
            // exception.
            case "/": return a / b;
            case "js.sin": return Math.sin(a);
            case "js.cos": return Math.cos(a);
            case "math.abs": return Math.abs(a);
            case "math.min": return Math.min(a, b);
            case "math.max": return Math.max(a, b);
            // Only math.pow reaches this branch, because primary refuses every other name.
            default: return Math.pow(a, b);
        }
    }

    void skip() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    boolean eat(String token) {
        skip();
        // This is a plain prefix match with no word boundary, which is why operator order within a
        // level matters.
        if (s.startsWith(token, pos)) {
            pos += token.length();
            return true;
        }
        return false;
    }

    void expect(String token) {
        if (!eat(token)) throw new IllegalArgumentException("Expected '" + token + "' at " + pos);
    }

    Expression ternary() {
        final Expression test = binary(0);
        if (!eat("?")) return test;
        // Branches are parsed as full ternaries, so a ? b : c ? d : e nests in the false branch.
        final Expression yes = ternary();
        expect(":");
        final Expression no = ternary();
        // Only the chosen branch is evaluated.
        return c -> test.eval(c) != 0 ? yes.eval(c) : no.eval(c);
    }

    /** The left-associative operators of LEVELS[level], binding looser than the next level. */
    Expression binary(int level) {
        if (level == LEVELS.length) return unary();
        // Left-associative: 8 - 3 - 2 builds (8 - 3) - 2, which is 3.
        Expression left = binary(level + 1);
        String op;
        while ((op = match(LEVELS[level])) != null) {
            final Expression a = left, b = binary(level + 1);
            final String o = op;
            left = c -> apply(o, a.eval(c), b.eval(c));
        }
        return left;
    }

    String match(String[] ops) {
        for (String op : ops) {
            if (eat(op)) return op;
        }
        return null;
    }

    Expression unary() {
        // Signs bind tighter than any binary operator, and they stack, so "- -1" is 1.
        if (eat("-")) {
            final Expression a = unary();
            return c -> -a.eval(c);
        }
        if (eat("+")) {
            return unary();
        }
        // "!=" never starts an operand, so a leading '!' is always a negation here.
        if (eat("!")) {
            final Expression a = unary();
            // Any non-zero operand gives 0, and 0 gives 1.
            return c -> a.eval(c) == 0 ? 1 : 0;
        }
        return primary();
    }

    Expression primary() {
        if (eat("(")) {
            Expression inner = ternary();
            expect(")");
            return inner;
        }
        // The failed eat("(") has already skipped whitespace, so the number match starts at the
        // token.
        Matcher m = NUMBER.matcher(s).region(pos, s.length());
        if (m.lookingAt()) {
            pos = m.end();
            // A malformed number throws NumberFormatException, an IllegalArgumentException.
            final double value = Double.parseDouble(m.group());
            return c -> value;
        }
        if (!m.usePattern(NAME).lookingAt()) throw new IllegalArgumentException("Unexpected token at " + pos);
        pos = m.end();
        // Names are case-insensitive: V.Speed and v.speed read the same variable.
        final String name = m.group().toLowerCase(Locale.ROOT);
        if (name.equals("true")) return c -> 1;
        if (name.equals("false")) return c -> 0;
        // A bare "v." falls through and is refused as an unknown name.
        if (name.startsWith("v.") && name.length() > 2) {
            final String key = name.substring(2);
            return c -> c.variables.containsKey(key) ? c.variables.get(key) : 0;
        }
        // Functions must be followed by a parenthesised argument list.
        if (!name.matches("js\\.(sin|cos)|math\\.(abs|min|max|pow)")) {
            throw new IllegalArgumentException("Unknown name " + name);
        }
        List<Expression> args = new ArrayList<>();
        expect("(");
        if (!eat(")")) {
            do {
                args.add(ternary());
            } while (eat(","));
            expect(")");
        }
        // js.sin, js.cos and math.abs take one argument, min, max and pow two.
        int arity = name.startsWith("js.") || name.equals("math.abs") ? 1 : 2;
        if (args.size() != arity) throw new IllegalArgumentException(name + " takes " + arity + " arguments");
        // For one-argument functions b is the same expression as a; apply ignores it, but it is
        // still evaluated.
        final Expression a = args.get(0), b = args.get(arity - 1);
        return c -> apply(name, a.eval(c), b.eval(c));
    }
}
