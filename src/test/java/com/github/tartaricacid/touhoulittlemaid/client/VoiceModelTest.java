/*
 * Client-side checks of voice packs, maid and chair model packs, formula animation scripts and
 * screen labels. Before the class, a temporary folder with tlmt assets is written, added to the
 * shared resource manager and reloaded so the legacy registries see it. After the class the folder
 * is deleted, the manager is reloaded and the screen and player are cleared. SCRIPT wraps a body
 * in a fixed animation function with h bound to the head part, and each test fills %s with its own
 * statements.
 */
package com.github.tartaricacid.touhoulittlemaid.client;

import static org.junit.Assert.*;

import com.github.tartaricacid.touhoulittlemaid.HostTestBase;
import com.github.tartaricacid.touhoulittlemaid.client.gui.*;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.*;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation.*;
import com.github.tartaricacid.touhoulittlemaid.client.sound.LegacyVoicePacks;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidVoice;
import cpw.mods.fml.common.network.NetworkRegistry;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.*;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.DamageSource;
import org.junit.*;

public class VoiceModelTest extends HostTestBase {
    static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * The cast relies on the host's resource manager being a SimpleReloadableResourceManager with
     * addFolder and reload.
     */
    static final SimpleReloadableResourceManager RM = (SimpleReloadableResourceManager) MC.func_110442_L();
    static final String SCRIPT = "Java.asJSONCompatible({animation: function (maid, limbSwing, limbSwingAmount, ageInTicks,"
        + " netHeadYaw, headPitch, scale, modelMap) {var h = modelMap.get(\"head\");%s}});";
    static final String ART = "\"model\":\"touhou_little_maid:models/entity/default.json\",\"texture\":\"touhou_little_maid:textures/entity/cushion.png\"";
    static Path pack;

    static void put(String path, String text) throws Exception {
        Path p = pack.resolve("assets/tlmt/" + path);
        Files.createDirectories(p.getParent());
        Files.write(p, text.getBytes("UTF-8"));
    }

    @BeforeClass
    public static void makePack() throws Exception {
        pack = Files.createTempDirectory("pack");
        // The empty idle file gives the pack one sound. Later, maid.mode.shears resolves to it,
        // while maid.ai.hurt falls back to the default namespace.
        put("sounds/maid/mode/idle.ogg", "");
        put("a.js", String.format(SCRIPT, "h.setRotateAngleX(limbSwing * 2); h.setRotateAngleZ(maid.isSitting() ? 1 : Math.cos(ageInTicks * 0.09))"));
        put("maid_model.json", "{\"model_list\":[{\"model_id\":\"tlmt:anim\",\"animation\":\"tlmt:a.js\"," + ART
            + "},{\"model_id\":\"tlmt:egg\",\"easter_egg\":{\"tag\":\"Reimu\"}," + ART + "}]}");
        // The test expects this mounted_height of 19 to come back as a chair height of 1.0.
        put("maid_chair.json", "{\"model_list\":[{\"model_id\":\"tlmt:stool\",\"mounted_height\":19," + ART + "}]}");
        RM.addFolder(pack.toFile());
        RM.reload();
    }

    @AfterClass
    public static void dropPack() throws Exception {
        // Reverse sorting puts children before their folders, so each folder is already empty when
        // it is deleted.
        Files.walk(pack).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        RM.reload();
        MC.field_71462_r = null;
        MC.field_71439_g = null;
    }

    @Test
    public void hurtMaidCueReachesClientAndNanPitchIsRefused() {
        EntityMaid m = maid();
        List<PositionedSoundRecord> played = MC.func_147118_V().played;
        int n = played.size();
        // The client world field points at the server world only while the maid is hurt, so the
        // cue plays locally; the finally block resets it.
        MC.field_71441_e = world;
        try {
            assertTrue(m.func_70097_a(DamageSource.field_76376_m, 1));
        } finally {
            MC.field_71441_e = null;
        }
        assertEquals(n + 1, played.size());
        // tlmt has no hurt sound, so the cue uses the touhou_little_maid namespace.
        assertEquals("touhou_little_maid:tlm_voice/maid.ai.hurt", played.get(n).location.toString());
        assertThrows(IllegalArgumentException.class, () -> NetworkHandler.channel.sendToAllAround(
            new MessageMaidVoice(m.func_145782_y(), "tlmt", "maid.ai.hurt", Float.NaN),
            new NetworkRegistry.TargetPoint(0, 0.5, 64, 0.5, 16)));
    }

    @Test
    public void voicePackResolvesAliasDefaultAndRejectsOddEvents() {
        LegacyVoicePacks v = LegacyVoicePacks.INSTANCE;
        assertEquals("tlmt:tlm_voice/maid.mode.idle", v.resolve("tlmt", "maid.mode.shears").toString());
        assertEquals("touhou_little_maid:tlm_voice/maid.ai.hurt", v.resolve("tlmt", "maid.ai.hurt").toString());
        // Names that stray from the maid.ai.hurt pattern, such as maid.hurt or sound.ai.hurt,
        // resolve to null.
        assertNull(v.resolve("tlmt", "maid.hurt"));
        assertNull(v.resolve("tlmt", "sound.ai.hurt"));
    }

    @Test
    public void modelPacksChairsAnimationEasterEggsAndScreens() throws Exception {
        assertEquals(LegacyChairRegistry.DEFAULT, LegacyChairRegistry.INSTANCE.resolve("tlmt:none").entry.id);
        LegacyChairRegistry.Resolved chair = LegacyChairRegistry.INSTANCE.resolve("tlmt:stool");
        assertEquals("tlmt:stool", chair.entry.id);
        assertEquals(1.0F, chair.entry.height, 0);
        LegacyMaidModelRegistry.Resolved r = LegacyMaidModelRegistry.INSTANCE.resolve("tlmt:anim");
        LegacyAnimationPose pose = r.model.restPose();
        LegacyAnimationFrame f = new LegacyAnimationFrame();
        f.limbSwing = 1;
        f.age = 40;
        // Worked numbers: limbSwing 1 gives x = 1 * 2 = 2. The frame counts as not sitting, so z =
        // cos(40 * 0.09) = cos(3.6).
        r.animation.apply(pose, f);
        assertEquals(2, pose.get("head").x, 1e-5);
        assertEquals(Math.cos(3.6), pose.get("head").z, 1e-5);
        EntityMaid m = maid();
        // The egg model is offered only after func_94058_c gives the maid the easter_egg tag
        // Reimu.
        assertFalse(labels(new GuiMaidSkins(m)).contains("tlmt:egg"));
        m.func_94058_c("Reimu");
        assertTrue(labels(new GuiMaidSkins(m)).contains("tlmt:egg"));
        MC.field_71439_g = player;
        // No button label on any screen may contain a raw key starting with gui.; (?s) lets the
        // pattern span the newlines that labels puts between buttons.
        for (GuiScreen s : new GuiScreen[]{new GuiMaidSkins(m), new GuiPackChoice(m), new GuiMaidName(m), new GuiMaidAttackList(m)})
            assertFalse(labels(s), labels(s).matches("(?s).*\\bgui\\..*"));
    }

    /**
     * Shows the screen through func_147108_a, then reads the protected field_146292_n button list
     * by reflection, one label per line. The screen stays current afterwards.
     */
    static String labels(GuiScreen s) throws Exception {
        MC.func_147108_a(s);
        java.lang.reflect.Field f = GuiScreen.class.getDeclaredField("field_146292_n");
        f.setAccessible(true);
        StringBuilder b = new StringBuilder();
        for (Object o : (List<?>) f.get(s)) b.append(((GuiButton) o).field_146126_j).append('\n');
        return b.toString();
    }

    @Test
    public void formulaScriptRefusesUnsupportedForms() {
        // Each refused body breaks the accepted form in a different way: it is empty, calls
        // getHealth, uses an unknown variable g, assigns, calls print, or reaches a Java class. A
        // script missing the wrapper is refused too.
        for (String bad : new String[]{"", "h.setRotateAngleX(maid.getHealth())", "g.setRotateAngleX(1)",
            "h.setRotateAngleX(limbSwing = 1)", "print(1)", "h.setRotateAngleX(java.lang.System.exit(0))"})
            assertThrows(bad, IllegalArgumentException.class, () -> new LegacyFormulaScript(String.format(SCRIPT, bad)));
        assertThrows(IllegalArgumentException.class, () -> new LegacyFormulaScript("var h = modelMap.get(\"head\"); h.setRotateAngleX(1)"));
    }
}
