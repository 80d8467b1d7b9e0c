package net.minecraft;

/**
 * Stand-in for Minecraft's chat message; class_7590 is one chat line and the tick (comp_895) it came at.
 */
public class class_303 {
    public record class_7590(int comp_895, String text) {
    }
}
