// Stand-in for Minecraft's client.
package net.minecraft;

public class class_310 {
    public class_1041 method_22683() { return new class_1041(); }
}
