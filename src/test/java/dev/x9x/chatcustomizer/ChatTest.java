/*
 * Draws one chat frame through Main.frame and checks the recorded fill rectangles and colours. The
 * config is written once before all tests: width 200, heights 120 and 60, scale 0.5, 100-tick
 * messages fading over 50, colour 0x102030, panel 0.5. frame takes an optional --focused, then the
 * tick, then the messages.
 */
package dev.x9x.chatcustomizer;

import static net.minecraft.client.main.Main.frame;
import static org.junit.Assert.*;

import com.google.gson.Gson;
import dev.x9x.chatcustomizer.common.config.ChatConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.BeforeClass;
import org.junit.Test;

public class ChatTest {
    @BeforeClass
    public static void settings() throws Exception {
        write(new Gson().toJson(new ChatConfig(true, 200, 120, 60, .5, .8F, .4F, 1, .1, -.1, 100, 50, 0x102030, .5F)));
    }

    static void write(String settings) throws Exception {
        // Writes the path that ChatCustomizer reads, relative to the working directory.
        // ChatCustomizer caches the config, so this must happen before its first config() call.
        Files.writeString(Files.createDirectories(Path.of("config")).resolve("chatcustomizer.json"), settings);
    }

    @Test
    public void missingSettingsAreWrittenVanilla() throws Exception {
        Path path = Files.createTempDirectory(null).resolve("settings.json");
        // The first load writes the defaults and the second reads them back.
        ChatConfig.load(path);
        assertEquals(new ChatConfig(true, 320, 180, 90, 1, 1, .5F, 0, 0, 0, 200, 20, 0, 0), ChatConfig.load(path));
    }

    @Test
    public void size() throws Exception {
        assertTrue(frame("0").startsWith("width 200 height 60 "));
        assertTrue(frame("--focused", "0").startsWith("width 200 height 120 "));
    }

    @Test
    public void scaleAndPosition() throws Exception {
        assertTrue(frame("0", "hey").contains("fill 43,167 147,176 "));
    }

    @Test
    public void opacitiesAndLineSpacing() throws Exception {
        assertTrue(frame("0", "hi", "hey").contains("158 147,167 #66102030\nfill 43,158 49,167 #CC"));
    }

    @Test
    public void tint() throws Exception {
        assertTrue(frame("75", "hey").contains(" #19102030"));
    }

    @Test
    public void panel() throws Exception {
        assertTrue(frame("75", "hey").contains("fill 43,146 147,176 #20"));
        assertTrue(frame("--focused", "75", "hey").contains(" #80102030"));
        assertFalse(frame("--focused", "0").contains("fill"));
    }

    @Test
    public void durationAndFade() throws Exception {
        assertTrue(frame("75", "hey").contains(" #33FFFFFF"));
        assertTrue(frame("100", "hey").contains(" #00FFFFFF"));
    }
}
