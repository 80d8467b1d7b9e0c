/*
 * Routes the literal 200.0 and 10.0 in the target's method_75805 (or a) through ChatRenderHooks,
 * so configuration can replace message duration and fade multiplier; both names are listed with
 * remapping off so whichever exists matches.
 */
package dev.x9x.chatcustomizer.common.mixin;

import dev.x9x.chatcustomizer.common.render.ChatRenderHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net/minecraft/class_338$class_12232")
public interface ChatAlphaCalculatorMixin {
    @ModifyConstant(method = {"method_75805", "a"}, remap = false, constant = @Constant(doubleValue = 200.0D))
    private static double chatcustomizer$messageDuration(double original) {
        return ChatRenderHooks.customMessageDuration(original);
    }

    @ModifyConstant(method = {"method_75805", "a"}, remap = false, constant = @Constant(doubleValue = 10.0D))
    private static double chatcustomizer$fadeMultiplier(double original) {
        return ChatRenderHooks.customFadeMultiplier(original);
    }
}
