/*
 * Holds the chat settings as a record that Gson reads from a JSON file. When the path does not
 * exist, load first creates the parent directories and writes a file of defaults (vanilla sizes,
 * 200-tick messages fading over 20), then parses that file. An I/O failure is rethrown as
 * IllegalStateException.
 */
package dev.x9x.chatcustomizer.common.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public record ChatConfig(boolean enabled, int width, int focusedHeight, int unfocusedHeight, double scale,
        float textOpacity, float backgroundOpacity, double lineSpacing, double offsetX, double offsetY,
        int messageDurationTicks, int fadeDurationTicks, int backgroundColor, float panelOpacity) {
    public static ChatConfig load(Path path) {
        Gson gson = new Gson();
        try {
            if (Files.notExists(path)) {
                Files.createDirectories(path.getParent());
                Files.writeString(path, gson.toJson(new ChatConfig(true, 320, 180, 90, 1, 1, .5F, 0, 0, 0, 200, 20, 0, 0)));
            }
            // Keys missing from the file come back as false or zero, which DisabledTest relies on
            // to get enabled false.
            return gson.fromJson(Files.readString(path), ChatConfig.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
