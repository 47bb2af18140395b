/*
 * Sets up the server side of player titles: it registers the payload type, adds a command that
 * stores or clears a title for a target player, and sends stored titles to clients. A command
 * change is written to TitleStorage, saved, then broadcast to every player. A joining player
 * instead receives one payload per stored entry. An empty title string on the wire means the title
 * is gone, and the client handler turns that into removal.
 */
package ixterex;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Player_title implements ModInitializer {

    @Override
    public void onInitialize() {

        // The payload type is registered with its codec here, before any TitleUpdatePayload is
        // sent.
        PayloadTypeRegistry.playS2C().register(TitleUpdatePayload.ID, TitleUpdatePayload.CODEC);

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The command has two forms: the literal clear followed by a player, or a player
            // followed by the title text, which takes the rest of the input.
            dispatcher.register(
                    class_2170.method_9247("playertitle")
                            .requires(src -> src.method_9259(2))

                            .then(class_2170.method_9247("clear")
                                    .then(class_2170.method_9244("target", class_2186.method_9305())
                                            .executes(ctx -> {
                                                class_2168 src = ctx.getSource();
                                                class_3222 target = class_2186.method_9315(ctx, "target");
                                                MinecraftServer server = src.method_9211();

                                                TitleStorage storage = TitleStorage.get(server);
                                                storage.setTitle(target.method_5667(), null);
                                                // The change is saved right after it is made, so the
                                                // cleared state is on disk before clients are told.
                                                storage.saveToDisk(server);

                                                src.method_9226(() -> class_2561.method_43470("Cleared title for " + target.method_5477().getString()), true);

                                                // An empty string is sent rather than null, because
                                                // the client reads empty as removal and drops its
                                                // entry.
                                                NetworkingHelpers.sendPacketToAll(server, target.method_5667(), "");

                                                return 1;
                                            })))

                            .then(class_2170.method_9244("target", class_2186.method_9305())
                                    .then(class_2170.method_9244("title", StringArgumentType.greedyString())
                                            .executes(ctx -> {
                                                class_2168 src = ctx.getSource();
                                                class_3222 target = class_2186.method_9315(ctx, "target");
                                                // The title is trimmed, so surrounding spaces are
                                                // not stored; for example "  Knight  " becomes
                                                // "Knight".
                                                String title = StringArgumentType.getString(ctx, "title").trim();

                                                MinecraftServer server = src.method_9211();
                                                TitleStorage storage = TitleStorage.get(server);

                                                // A title of clear in any letter case, such as
                                                // CLEAR, or one left empty by the trim, acts like
                                                // the clear form instead of being stored as text.
                                                boolean clearing = title.equalsIgnoreCase("clear") || title.isEmpty();
                                                if (clearing) {
                                                    storage.setTitle(target.method_5667(), null);
                                                    src.method_9226(() -> class_2561.method_43470("Cleared title for " + target.method_5477().getString()), true);
                                                } else {
                                                    storage.setTitle(target.method_5667(), title);
                                                    src.method_9226(() -> class_2561.method_43470("Set title for " + target.method_5477().getString() + " \u2192 \"" + title + "\""), true);
                                                }

                                                storage.saveToDisk(server);

                                                // Only notify about the changed player
                                                NetworkingHelpers.sendPacketToAll(server, target.method_5667(), clearing ? "" : title);

                                                // Brigadier treats the returned 1 as one successful
                                                // execution.
                                                return 1;
                                            }))));
        });

        // Send ALL titles to each joining player
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 joining = handler.method_32311();

            // Each stored entry goes out as its own payload, and only to the joining player, so a
            // new client learns all titles without resending them to the others.
            for (var e : TitleStorage.get(server).getAllTitles().entrySet()) {
                // A null value is sent as an empty string, which the client treats as no title.
                NetworkingHelpers.sendPacketToPlayer(joining, e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        });
    }
}
