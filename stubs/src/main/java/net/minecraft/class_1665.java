// Stand-in for Minecraft's arrow.
package net.minecraft;

public class class_1665 extends class_1676 {
}
