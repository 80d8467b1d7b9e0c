// Stand-in for Minecraft's start: draws one frame of the chat (see README).
package net.minecraft.client.main;

import net.minecraft.class_303;
import net.minecraft.class_332;
import net.minecraft.class_338;

/**
 * Prints one chat frame's size, scale and fills, unlike Minecraft's Main, which launches the
 * client.
 */
public class Main {
    public static void main(String[] args) throws Exception { System.out.print(frame(args)); }

    public static String frame(String... args) throws Exception {
        boolean focused = args[0].equals("--focused");
        class_338 chat = new class_338(focused);
        for (int i = focused ? 2 : 1; i < args.length; i++) {
            chat.lines.add(0, new class_303.class_7590(chat.lines.size(), args[i]));
        }
        class_332 graphics = new class_332();
        chat.method_75804(graphics, null, Integer.parseInt(args[focused ? 1 : 0]), 0, 0, focused, false);
        return "width " + chat.method_1811() + " height " + chat.method_1810() + " scale " + chat.method_1814() + "\n"
                + graphics.fills;
    }
}
