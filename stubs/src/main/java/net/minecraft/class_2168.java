// Stand-in for Minecraft's ServerCommandSource: the server and the permission level a command runs with.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, int permissionLevel) {
    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /**
     * Only prints and ignores broadcastToOps, which Minecraft uses to notify other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().getString());
    }
}
