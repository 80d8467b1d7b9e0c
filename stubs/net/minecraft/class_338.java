// Stand-in for Minecraft's chat with the mixins merged, as Fabric leaves it.
package net.minecraft;

import dev.x9x.chatcustomizer.common.mixin.ChatAlphaCalculatorMixin;
import dev.x9x.chatcustomizer.common.mixin.ChatComponentMixin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.joml.Matrix3x2f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class class_338 extends ChatComponentMixin {
    public final List<class_303.class_7590> lines = new ArrayList<>();
    private final boolean focused;

    public class_338(boolean focused) throws Exception {
        this.focused = focused;
        for (Field field : ChatComponentMixin.class.getDeclaredFields()) {
            field.setAccessible(true);
            field.set(this, field.getType() == List.class ? lines : new class_310());
        }
    }

    /**
     * Taken from the constructor here, where Minecraft checks whether the chat screen is open.
     */
    public boolean method_1819() { return focused; }

    /**
     * Fixed at 320 before the hook runs; Minecraft computes it from the chat width option.
     */
    public int method_1811() throws Exception { return returned("width", 320); }

    /**
     * Fixed at 180 or 90 here; Minecraft reads the focused and unfocused height options.
     */
    public int method_1810() throws Exception { return returned("height", method_1819() ? 180 : 90); }

    /**
     * Fixed at 1.0 here instead of reading the chat scale option.
     */
    public double method_1814() throws Exception { return returned("scale", 1.0D); }

    public void method_75804(class_332 graphics, class_327 font, int tick, int mouseX, int mouseY, boolean focused,
            boolean insertionClickMode) throws Exception {
        handler("panel", graphics, font, tick, mouseX, mouseY, focused, insertionClickMode,
                new CallbackInfo("method_75804", false));
        float opacity = (float) handler("opacity", 1.0F);
        float backgroundOpacity = (float) handler("backgroundOpacity", 0.5F);
        int lineHeight = (int) (9 * (1 + (double) handler("lineSpacing", 0.0D)));
        double scale = method_1814();
        Consumer<Matrix3x2f> vanilla = matrix -> matrix.scale((float) scale);
        ((Consumer<Matrix3x2f>) handler("position", vanilla)).accept(graphics.pose);
        int bottom = (int) ((graphics.method_51443() - 40) / scale);
        for (int i = 0, y = bottom; i < Math.min(lines.size(), method_1810() / lineHeight); i++, y -= lineHeight) {
            double fade = class_3532.method_15350((1 - (tick - lines.get(i).comp_895())
                    / (double) handler("messageDuration", 200.0D)) * (double) handler("fadeMultiplier", 10.0D), 0, 1);
            double alpha = focused ? 1 : fade * fade;
            graphics.method_25294(0, y - lineHeight, method_1811() + 8, y,
                    (int) handler("tintLineBackground", (int) (255 * alpha * backgroundOpacity) << 24));
            graphics.method_25294(0, y - lineHeight, 6 * lines.get(i).text().length(), y,
                    (int) (255 * alpha * opacity) << 24 | 0xFFFFFF);
        }
    }

    private <T> T returned(String name, T vanilla) throws Exception {
        CallbackInfoReturnable<T> callback = new CallbackInfoReturnable<>(name, true, vanilla);
        handler(name, callback);
        return callback.getReturnValue();
    }

    private Object handler(String name, Object... args) throws Exception {
        for (Class<?> type : List.of(ChatComponentMixin.class, ChatAlphaCalculatorMixin.class)) {
            for (Method method : type.getDeclaredMethods()) {
                if (!method.getName().equals("chatcustomizer$" + name)) continue;
                method.setAccessible(true);
                return method.invoke(this, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
