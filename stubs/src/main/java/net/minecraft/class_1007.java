// Stand-in for Minecraft's PlayerEntityRenderer (a renderer is not rebuilt: the mixin's target only).
package net.minecraft;

public class class_1007 {
}
