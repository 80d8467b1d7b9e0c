/*
 * Turns the config's fractional offsets into a pixel translation: each offset times the screen
 * size, rounded, e.g. 0.1 × 427 = 42.7 → 43.
 */
package dev.x9x.chatcustomizer.common.layout;

import dev.x9x.chatcustomizer.common.config.ChatConfig;

public class ChatLayout {
    public static Translation translation(ChatConfig config, int screenWidth, int screenHeight) {
        return new Translation((int) Math.round(config.offsetX() * screenWidth),
                (int) Math.round(config.offsetY() * screenHeight));
    }

    public record Translation(int x, int y) {
    }
}
