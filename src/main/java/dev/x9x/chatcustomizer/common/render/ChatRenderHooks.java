/*
 * Supplies replacement values for vanilla chat rendering. Each hook returns the configured value
 * while the config is enabled and passes the vanilla argument through otherwise. Every call goes
 * through ChatCustomizer.config(), so the first hook to run loads the file. drawCustomBackground
 * also draws a panel behind the unfocused chat area, placed by ChatLayout.
 */
package dev.x9x.chatcustomizer.common.render;

import static dev.x9x.chatcustomizer.common.ChatCustomizer.config;

import dev.x9x.chatcustomizer.common.config.ChatConfig;
import dev.x9x.chatcustomizer.common.layout.ChatLayout;

import net.minecraft.class_332;

public class ChatRenderHooks {
    public static int customWidth(int width) {
        return config().enabled() ? config().width() : width;
    }

    public static int customHeight(int height, boolean focused) {
        return !config().enabled() ? height : focused ? config().focusedHeight() : config().unfocusedHeight();
    }

    public static double customScale(double scale) {
        return config().enabled() ? config().scale() : scale;
    }

    public static float customOpacity(float opacity) {
        return config().enabled() ? config().textOpacity() : opacity;
    }

    public static float customBackgroundOpacity(float opacity) {
        return config().enabled() ? config().backgroundOpacity() : opacity;
    }

    public static double customLineSpacing(double spacing) {
        return config().enabled() ? config().lineSpacing() : spacing;
    }

    public static double customMessageDuration(double duration) {
        return config().enabled() ? config().messageDurationTicks() : duration;
    }

    public static double customFadeMultiplier(double multiplier) {
        if (!config().enabled()) return multiplier;
        // The fade is (1 − age/duration) × this multiplier, which equals (duration − age)/fade, so
        // it fades over the last fadeDurationTicks. For example, 100/50 = 2 at age 75 gives 25/50
        // = 0.5. A fadeDurationTicks of 0 makes this division infinite.
        return (double) config().messageDurationTicks() / config().fadeDurationTicks();
    }

    public static int tintVanillaBackground(int argb) {
        // Keeps the vanilla alpha byte and swaps in the configured RGB, e.g. 0x66000000 becomes
        // 0x66102030.
        return config().enabled() ? argb & 0xFF000000 | config().backgroundColor() & 0xFFFFFF : argb;
    }

    public static void drawCustomBackground(class_332 graphics, int screenWidth, int screenHeight, float visibility) {
        ChatConfig config = config();
        // Alpha scales with visibility, e.g. 255 × 0.5 × 0.25 = 31.875 rounds to 32 (#20).
        int alpha = Math.round(255 * config.panelOpacity() * visibility);
        if (!config.enabled() || alpha == 0) return;
        ChatLayout.Translation translation = ChatLayout.translation(config, screenWidth, screenHeight);
        // The bottom is 40 pixels above the screen bottom, moved by the vertical offset; height
        // and width + 8 are scaled. With the test config, 240 − 40 − 24 = 176, the top is 176 −
        // (int)(60 × 0.5) = 146, and the right edge is 43 + (int)(208 × 0.5) = 147.
        int bottom = screenHeight - 40 + translation.y();
        graphics.method_25294(translation.x(), bottom - (int) (config.unfocusedHeight() * config.scale()),
                translation.x() + (int) ((config.width() + 8) * config.scale()), bottom,
                alpha << 24 | config.backgroundColor() & 0xFFFFFF);
    }
}
