/*
 * With only panelOpacity in the file, enabled reads false, so the hooks pass vanilla values
 * through and no panel is drawn.
 */
package dev.x9x.chatcustomizer;

import static net.minecraft.client.main.Main.frame;
import static org.junit.Assert.*;

import org.junit.Test;

public class DisabledTest {
    @Test
    public void disabledIsVanilla() throws Exception {
        ChatTest.write("{\"panelOpacity\": 1}");
        assertEquals("width 320 height 90 scale 1.0\nfill 0,191 328,200 #7F000000\nfill 0,191 18,200 #FFFFFFFF\n",
                frame("0", "hey"));
    }
}
