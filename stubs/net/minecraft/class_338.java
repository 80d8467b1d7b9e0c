package net.minecraft;

import dev.x9x.chatcustomizer.common.mixin.ChatComponentMixin;

/**
 * Stand-in for Minecraft's chat component with ChatComponentMixin merged in, as Fabric leaves it.
 */
public class class_338 extends ChatComponentMixin {
    @Override
    public boolean method_1819() {
        return false;
    }
}
