package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A small expression language for animation formulas: numbers, true/false, v.* variables,
 * js.sin/js.cos (radians), math.abs/min/max/pow, + - * /, comparisons, && || !, ?: and brackets.
 * Booleans are 1 and 0; any nonzero value counts as true.
 */
public final class LegacyMolang {
    private LegacyMolang() {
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
        Parser parser = new Parser(source);
        Expression result = parser.ternary();
        parser.skip();
        if (parser.pos != source.length()) {
            throw new IllegalArgumentException("Unexpected '" + source.charAt(parser.pos) + "' at " + parser.pos);
        }
        return result;
    }

    private static final class Parser {
        final String s;
        int pos;

        Parser(String s) {
            this.s = s;
        }

        void skip() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
        }

        boolean eat(String token) {
            skip();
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
            final Expression test = or();
            if (!eat("?")) return test;
            final Expression yes = ternary();
            expect(":");
            final Expression no = ternary();
            return c -> test.eval(c) != 0 ? yes.eval(c) : no.eval(c);
        }

        Expression or() {
            Expression left = and();
            while (eat("||")) {
                final Expression a = left, b = and();
                left = c -> a.eval(c) != 0 || b.eval(c) != 0 ? 1 : 0;
            }
            return left;
        }

        Expression and() {
            Expression left = comparison();
            while (eat("&&")) {
                final Expression a = left, b = comparison();
                left = c -> a.eval(c) != 0 && b.eval(c) != 0 ? 1 : 0;
            }
            return left;
        }

        Expression comparison() {
            Expression left = sum();
            while (true) {
                final Expression a = left;
                if (eat("==")) {
                    final Expression b = sum();
                    left = c -> a.eval(c) == b.eval(c) ? 1 : 0;
                } else if (eat("!=")) {
                    final Expression b = sum();
                    left = c -> a.eval(c) != b.eval(c) ? 1 : 0;
                } else if (eat("<=")) {
                    final Expression b = sum();
                    left = c -> a.eval(c) <= b.eval(c) ? 1 : 0;
                } else if (eat(">=")) {
                    final Expression b = sum();
                    left = c -> a.eval(c) >= b.eval(c) ? 1 : 0;
                } else if (eat("<")) {
                    final Expression b = sum();
                    left = c -> a.eval(c) < b.eval(c) ? 1 : 0;
                } else if (eat(">")) {
                    final Expression b = sum();
                    left = c -> a.eval(c) > b.eval(c) ? 1 : 0;
                } else {
                    return left;
                }
            }
        }

        Expression sum() {
            Expression left = product();
            while (true) {
                final Expression a = left;
                if (eat("+")) {
                    final Expression b = product();
                    left = c -> a.eval(c) + b.eval(c);
                } else if (eat("-")) {
                    final Expression b = product();
                    left = c -> a.eval(c) - b.eval(c);
                } else {
                    return left;
                }
            }
        }

        Expression product() {
            Expression left = unary();
            while (true) {
                final Expression a = left;
                if (eat("*")) {
                    final Expression b = unary();
                    left = c -> a.eval(c) * b.eval(c);
                } else if (eat("/")) {
                    final Expression b = unary();
                    left = c -> a.eval(c) / b.eval(c);
                } else {
                    return left;
                }
            }
        }

        Expression unary() {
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
                return c -> a.eval(c) == 0 ? 1 : 0;
            }
            return primary();
        }

        Expression primary() {
            skip();
            if (eat("(")) {
                Expression inner = ternary();
                expect(")");
                return inner;
            }
            if (pos >= s.length()) throw new IllegalArgumentException("Unexpected end of formula");
            char first = s.charAt(pos);
            int start = pos;
            if (Character.isDigit(first) || first == '.') {
                while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) pos++;
                if (pos < s.length() && (s.charAt(pos) == 'e' || s.charAt(pos) == 'E')) {
                    pos++;
                    if (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) pos++;
                    while (pos < s.length() && Character.isDigit(s.charAt(pos))) pos++;
                }
                final double value;
                try {
                    value = Double.parseDouble(s.substring(start, pos));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Bad number at " + start);
                }
                return c -> value;
            }
            if (!Character.isLetter(first) && first != '_') {
                throw new IllegalArgumentException("Unexpected '" + first + "' at " + pos);
            }
            while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '_' || s.charAt(pos) == '.')) pos++;
            String name = s.substring(start, pos).toLowerCase(Locale.ROOT);
            if (name.equals("true")) return c -> 1;
            if (name.equals("false")) return c -> 0;
            if (name.startsWith("v.") && name.length() > 2) {
                final String key = name.substring(2);
                return c -> {
                    Double value = c.variables.get(key);
                    return value == null ? 0 : value;
                };
            }
            return call(name);
        }

        Expression call(String name) {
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
            final int count = args.size();
            final Expression a = count > 0 ? args.get(0) : null;
            final Expression b = count > 1 ? args.get(1) : null;
            int arity;
            Expression result;
            switch (name) {
                case "js.sin":
                    arity = 1;
                    result = c -> Math.sin(a.eval(c));
                    break;
                case "js.cos":
                    arity = 1;
                    result = c -> Math.cos(a.eval(c));
                    break;
                case "math.abs":
                    arity = 1;
                    result = c -> Math.abs(a.eval(c));
                    break;
                case "math.min":
                    arity = 2;
                    result = c -> Math.min(a.eval(c), b.eval(c));
                    break;
                case "math.max":
                    arity = 2;
                    result = c -> Math.max(a.eval(c), b.eval(c));
                    break;
                case "math.pow":
                    arity = 2;
                    result = c -> Math.pow(a.eval(c), b.eval(c));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown name " + name);
            }
            if (count != arity) throw new IllegalArgumentException(name + " takes " + arity + " arguments");
            return result;
        }
    }
}
