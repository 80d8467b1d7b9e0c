package net.minecraft;

/**
 * Stand-in for Minecraft's GUI graphics on a 427 × 240 screen.
 */
public class class_332 {
    public int method_51421() {
        return 427;
    }

    public int method_51443() {
        return 240;
    }

    public void method_25294(int x0, int y0, int x1, int y1, int argb) {
    }
}
