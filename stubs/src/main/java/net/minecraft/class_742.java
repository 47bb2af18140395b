// Stand-in for Minecraft's AbstractClientPlayerEntity (a renderer's input: empty body).
package net.minecraft;

import java.util.UUID;

public abstract class class_742 {
    public UUID method_5667() {
        // Always null here, unlike Minecraft, which returns the player's UUID.
        return null;
    }
}
