package net.minecraft;

/**
 * Stand-in for Minecraft's font: the chat draws its text as bars, so it holds nothing.
 */
public class class_327 {
}
