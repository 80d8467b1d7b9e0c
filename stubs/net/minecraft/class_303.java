// Stand-in for Minecraft's chat message and its lines.
package net.minecraft;

public class class_303 {
    public record class_7590(int comp_895, String text) {
    }
}
