/*
 * Tests a name against a JSON tag, either directly or as its SHA-1 hex digest when encrypt is
 * true.
 */
package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class LegacyEasterEgg {

    public final String tag;
    public final boolean encrypted;

    public LegacyEasterEgg(JsonObject object) {
        this.tag = object.has("tag") ? object.get("tag").getAsString() : "";
        this.encrypted = object.has("encrypt") && object.get("encrypt").getAsBoolean();
    }

    public boolean matches(String name) {
        // Null or blank names never match and a missing tag matches nothing; the name itself is
        // compared untrimmed.
        if (name == null || name.trim().isEmpty() || tag.isEmpty()) return false;
        return tag.equals(encrypted ? sha1(name) : name);
    }

    public static String sha1(String value) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1")
                    .digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder();
            for (byte b : hash) {
                // b & 0xFF makes each signed byte two lowercase digits, e.g. -1 gives ff and 10
                // gives 0a, 40 characters in all.
                result.append(String.format(Locale.ROOT, "%02x", b & 0xFF));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException impossible) {
            throw new IllegalStateException(impossible);
        }
    }
}
