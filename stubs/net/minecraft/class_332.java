// Stand-in for Minecraft's GUI graphics: records fills in screen pixels.
package net.minecraft;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public class class_332 {
    public final Matrix3x2f pose = new Matrix3x2f();
    public final StringBuilder fills = new StringBuilder();

    public int method_51421() { return 427; }

    /**
     * Fixed at 240; Minecraft returns the window's scaled height.
     */
    public int method_51443() { return 240; }

    public void method_25294(int x0, int y0, int x1, int y1, int argb) {
        Vector2f from = pose.transformPosition(new Vector2f(x0, y0)), to = pose.transformPosition(new Vector2f(x1, y1));
        fills.append(String.format("fill %.0f,%.0f %.0f,%.0f #%08X%n", from.x, from.y, to.x, to.y, argb));
    }
}
