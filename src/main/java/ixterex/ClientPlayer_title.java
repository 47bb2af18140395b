package ixterex;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class ClientPlayer_title implements ClientModInitializer {

    // UUID → title text received from server
    public static final Map<UUID, String> CLIENT_TITLES = new ConcurrentHashMap<>();

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(TitleUpdatePayload.ID, (payload, context) -> {
            UUID uuid = payload.uuid();
            String title = payload.title();

            // An empty title is the server's signal to clear. An exact "clear" is also treated as
            // a clear. Either way, no empty entry is kept.
            if (title == null || title.isEmpty() || title.equals("clear")) {
                CLIENT_TITLES.remove(uuid);
            } else {
                CLIENT_TITLES.put(uuid, title);
            }
        });
    }

    /**
     * Called by the mixin – get the title for this player (or null if none)
     */
    public static String getTitleFor(UUID uuid) {
        // Returns null for players with no stored title.
        return CLIENT_TITLES.get(uuid);
    }
}
