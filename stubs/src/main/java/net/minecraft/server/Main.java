// Stand-in for a Fabric dedicated server with one client attached: loads the mod and runs typed lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import ixterex.ClientPlayer_title;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

public class Main {
    public static void main(String[] args) throws Exception {
        CommandDispatcher<class_2168> dispatcher = loadMod();
        MinecraftServer server = new MinecraftServer(Path.of(""));
        List<class_3222> players = server.method_3760().method_14571();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (line.startsWith("join ")) {
                    join(server, line.substring(5));
                    continue;
                }
                class_2168 source = new class_2168(server, 4);
                for (class_3222 player : players) {
                    if (line.startsWith(player.method_5477().getString() + ": ")) {
                        source = new class_2168(server, 0);
                        line = line.substring(line.indexOf(": ") + 2);
                        break;
                    }
                }
                dispatcher.execute(line.replaceFirst("^/", ""), source);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            } finally {
                if (!players.isEmpty()) {
                    deliver(players.get(0));
                }
                for (class_3222 player : players) {
                    System.out.println("  client shows " + player.method_5477().getString() + ": "
                            + ClientPlayer_title.getTitleFor(player.method_5667()));
                }
            }
        }
    }

    // Creates the entrypoints named in fabric.mod.json, then fires the command registration
    public static CommandDispatcher<class_2168> loadMod() throws Exception {
        // Runs the client entrypoint as well as the main one, which a Fabric dedicated server does
        // not do.
        String modJson = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
        ((ModInitializer) entrypoint(modJson, "main")).onInitialize();
        ((ClientModInitializer) entrypoint(modJson, "client")).onInitializeClient();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // Fabric supplies registry access and an environment here; this host passes null for both.
        CommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null, null));
        return dispatcher;
    }

    private static Object entrypoint(String modJson, String name) throws Exception {
        // Finds the class by splitting on an exact "name": [" spelling, so other JSON spacing
        // fails with an index error, unlike Fabric Loader's JSON parsing.
        String className = modJson.split("\"" + name + "\": \\[\"")[1].split("\"")[0];
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    // A player comes online with the offline-mode UUID, and JOIN fires
    public static class_3222 join(MinecraftServer server, String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(uuid, class_2561.method_43470(name), new ArrayList<>());
        server.method_3760().method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(new class_3244(player), null, server));
        return player;
    }

    // Hands the payloads that the player's connection received to the client
    public static void deliver(class_3222 player) {
        player.received().forEach(ClientPlayNetworking::receive);
        player.received().clear();
    }
}
