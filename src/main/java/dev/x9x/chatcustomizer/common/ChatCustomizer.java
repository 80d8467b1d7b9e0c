/*
 * Loads config/chatcustomizer.json on the first config() call and returns that cached instance
 * afterwards.
 */
package dev.x9x.chatcustomizer.common;

import dev.x9x.chatcustomizer.common.config.ChatConfig;

import java.nio.file.Path;

public class ChatCustomizer {
    private static ChatConfig config;

    public static ChatConfig config() {
        if (config == null) config = ChatConfig.load(Path.of("config", "chatcustomizer.json"));
        return config;
    }
}
