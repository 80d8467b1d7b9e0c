/*
 * Adjusts chat rendering by passing the results of the width, height and scale getters through
 * ChatRenderHooks. It also rewrites three locals in method_1805, wraps that method's matrix
 * consumer with a configured translation, and tints each line's background colour. A custom panel
 * is drawn at the start of method_75804. Every hook reads ChatCustomizer.config() at call time, so
 * configuration changes apply on the next frame without cached state.
 */
package dev.x9x.chatcustomizer.common.mixin;

import dev.x9x.chatcustomizer.common.ChatCustomizer;
import dev.x9x.chatcustomizer.common.config.ChatConfig;
import dev.x9x.chatcustomizer.common.layout.ChatLayout;
import dev.x9x.chatcustomizer.common.render.ChatRenderHooks;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_303;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_338;
import net.minecraft.class_3532;

import org.joml.Matrix3x2f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_338.class)
public abstract class ChatComponentMixin {
    @Shadow @Final private class_310 field_2062;
    /**
     * Entries here supply comp_895, a tick value compared against tickCount; an empty list
     * suppresses the custom panel.
     */
    @Shadow @Final private List<class_303.class_7590> field_2064;

    @Shadow
    public abstract boolean method_1819();

    @Inject(method = "method_1811", at = @At("RETURN"), cancellable = true)
    private void chatcustomizer$width(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(ChatRenderHooks.customWidth(cir.getReturnValue()));
    }

    @Inject(method = "method_1810", at = @At("RETURN"), cancellable = true)
    private void chatcustomizer$height(CallbackInfoReturnable<Integer> cir) {
        // The height hook also receives the method_1819 result, so it can choose a different
        // height depending on that flag.
        cir.setReturnValue(ChatRenderHooks.customHeight(cir.getReturnValue(), this.method_1819()));
    }

    @Inject(method = "method_1814", at = @At("RETURN"), cancellable = true)
    private void chatcustomizer$scale(CallbackInfoReturnable<Double> cir) {
        cir.setReturnValue(ChatRenderHooks.customScale(cir.getReturnValue()));
    }

    /**
     * The index is a local variable slot in method_1805, so these three injections depend on its
     * exact local layout: slots 10 and 11 must be floats and 14 a double, or the wrong value is
     * replaced at its store.
     */
    @ModifyVariable(method = "method_1805(Lnet/minecraft/class_338$class_12233;IIZ)V", at = @At("STORE"), index = 10)
    private float chatcustomizer$opacity(float original) {
        return ChatRenderHooks.customOpacity(original);
    }

    @ModifyVariable(method = "method_1805(Lnet/minecraft/class_338$class_12233;IIZ)V", at = @At("STORE"), index = 11)
    private float chatcustomizer$backgroundOpacity(float original) {
        return ChatRenderHooks.customBackgroundOpacity(original);
    }

    @ModifyVariable(method = "method_1805(Lnet/minecraft/class_338$class_12233;IIZ)V", at = @At("STORE"), index = 14)
    private double chatcustomizer$lineSpacing(double original) {
        return ChatRenderHooks.customLineSpacing(original);
    }

    /**
     * Replaces the consumer handed to method_75811 with one that runs the original transform and
     * then adds the configured offset.
     */
    @ModifyArg(method = "method_1805(Lnet/minecraft/class_338$class_12233;IIZ)V", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_338$class_12233;method_75811(Ljava/util/function/Consumer;)V"), index = 0)
    private Consumer<Matrix3x2f> chatcustomizer$position(Consumer<Matrix3x2f> vanilla) {
        ChatConfig config = ChatCustomizer.config();
        // When disabled, the original consumer is returned untouched, so no extra translation is
        // applied.
        if (!config.enabled()) return vanilla;

        int screenWidth = this.field_2062.method_22683().method_4486();
        int screenHeight = this.field_2062.method_22683().method_4502();
        ChatLayout.Translation translation = ChatLayout.translation(config, screenWidth, screenHeight);
        // Translation is in screen pixels; the matrix is already scaled by the chat scale
        float inverseScale = (float) (1.0D / config.scale());
        return matrix -> {
            // Vanilla runs first so the offset is applied on top of its scaling rather than being
            // scaled twice.
            vanilla.accept(matrix);
            matrix.translate(translation.x() * inverseScale, translation.y() * inverseScale);
        };
    }

    /**
     * Argument 4 of method_75809 is passed through the tint hook; the injector is static because
     * the target method is.
     */
    @ModifyArg(method = {"method_75802", "a"}, remap = false, at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_338$class_12233;method_75809(IIIII)V"), index = 4)
    private static int chatcustomizer$tintLineBackground(int original) {
        return ChatRenderHooks.tintVanillaBackground(original);
    }

    /**
     * Injected at HEAD, so the panel is drawn before anything else this call draws.
     */
    @Inject(method = "method_75804(Lnet/minecraft/class_332;Lnet/minecraft/class_327;IIIZZ)V",
            at = @At("HEAD"))
    private void chatcustomizer$panel(class_332 graphics, class_327 textRenderer,
                                      int tickCount, int mouseX, int mouseY, boolean focused, boolean insertionClickMode, CallbackInfo ci) {
        if (this.field_2064.isEmpty()) return;

        // A focused chat shows the panel at full strength; otherwise it fades with the messages.
        float visibility = focused ? 1.0F : newestMessageVisibility(tickCount);
        ChatRenderHooks.drawCustomBackground(graphics, graphics.method_51421(), graphics.method_51443(), visibility);
    }

    // Highest fade alpha among the most recent visible lines, using the same curve as vanilla chat
    private float newestMessageVisibility(int tickCount) {
        ChatConfig config = ChatCustomizer.config();
        // Disabled config falls back to 200 and 10, the same constants the alpha mixin replaces.
        // Enabled, duration 200 with fade 20 also yields 10.
        double duration = config.enabled() ? config.messageDurationTicks() : 200.0D;
        double fadeMultiplier = config.enabled() ? duration / config.fadeDurationTicks() : 10.0D;
        float result = 0.0F;
        int limit = Math.min(this.field_2064.size(), 40);
        for (int index = 0; index < limit; index++) {
            int age = tickCount - this.field_2064.get(index).comp_895();
            // Example with 200 and 10: age 190 gives 1 − 0.95 = 0.05, times 10 = 0.5; age 100
            // gives 0.5 × 10 = 5 before method_15350 applies bounds 0 and 1.
            double fade = 1.0D - age / duration;
            fade = class_3532.method_15350(fade * fadeMultiplier, 0.0D, 1.0D);
            // Squaring yields 0.25 for 0.5; keeping the maximum lets the most visible line decide
            // the panel's visibility.
            result = Math.max(result, (float) (fade * fade));
        }
        return result;
    }
}
