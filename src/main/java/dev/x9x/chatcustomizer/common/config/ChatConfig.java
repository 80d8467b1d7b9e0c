package dev.x9x.chatcustomizer.common.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

// Sizes in GUI px, opacities 0..1, offsets as fractions of the screen, backgroundColor as RGB.
public record ChatConfig(boolean enabled, int width, int focusedHeight, int unfocusedHeight, double scale,
        float textOpacity, float backgroundOpacity, double lineSpacing, double offsetX, double offsetY,
        int messageDurationTicks, int fadeDurationTicks, int backgroundColor, float panelOpacity) {
    public static ChatConfig load(Path path) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(path)) return gson.fromJson(Files.readString(path), ChatConfig.class);
            ChatConfig vanilla = new ChatConfig(true, 320, 180, 90, 1, 1, 0.5F, 0, 0, 0, 200, 20, 0, 0);
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(vanilla));
            return vanilla;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
