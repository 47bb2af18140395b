/*
 * Sends title updates from the server to clients, either to one player or to every player the
 * server lists. Each update is wrapped in a TitleUpdatePayload.
 */
package ixterex;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class NetworkingHelpers {

    private NetworkingHelpers() {}

    public static void sendPacketToPlayer(class_3222 player, UUID uuid, String title) {
        ServerPlayNetworking.send(player, new TitleUpdatePayload(uuid, title));
    }

    public static void sendPacketToAll(MinecraftServer server, UUID uuid, String title) {
        // The payload is built once and sent to each player, so every recipient gets the same
        // update.
        var payload = new TitleUpdatePayload(uuid, title);
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }
}
