/*
 * Drives the player title command end to end: lines run through a dispatcher loaded once from the
 * mod, on a fresh server in a temporary directory with Alice and Bob online. Checks read the saved
 * playertitles.txt and the static client title store, which changes only when clientTitle delivers
 * queued payloads.
 */
package ixterex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PlayerTitleTest {
    static CommandDispatcher<class_2168> dispatcher;
    @TempDir Path dir;
    MinecraftServer server;
    class_3222 alice;
    class_3222 bob;

    @BeforeAll
    static void loadMod() throws Exception {
        dispatcher = Main.loadMod();
    }

    @BeforeEach
    void startServer() {
        // The store outlives each test, so stale titles would otherwise satisfy later assertions.
        ClientPlayer_title.CLIENT_TITLES.clear();
        server = new MinecraftServer(dir);
        alice = Main.join(server, "Alice");
        bob = Main.join(server, "Bob");
    }

    void run(String line, int level) throws CommandSyntaxException {
        // The level becomes the source's permission level; in the tests below, level 2 succeeds
        // and level 1 is refused.
        dispatcher.execute(line, new class_2168(server, level));
    }

    String savedFile() throws Exception {
        return Files.readString(dir.resolve("playertitles.txt"));
    }

    String clientTitle(class_3222 client, class_3222 player) {
        // Feeds this player's queued payloads to the one shared client store and empties the
        // queue.
        Main.deliver(client);
        return ClientPlayer_title.getTitleFor(player.method_5667());
    }

    @Test
    void setsTitleForEveryClient() throws Exception {
        run("playertitle Bob Master Builder", 2);
        assertEquals(bob.method_5667() + "|Master Builder\n", savedFile());
        assertEquals("Master Builder", clientTitle(alice, bob));
        // Without this clear, Alice's earlier delivery would already make Bob's check pass.
        ClientPlayer_title.CLIENT_TITLES.clear();
        assertEquals("Master Builder", clientTitle(bob, bob));
    }

    @Test
    void clearsTitle() throws Exception {
        for (String clear : new String[] {"playertitle clear Bob", "playertitle Bob clear"}) {
            run("playertitle Bob King", 4);
            assertEquals("King", clientTitle(alice, bob));
            run(clear, 4);
            assertEquals("", savedFile());
            assertNull(clientTitle(alice, bob));
        }
    }

    @Test
    void titlesLoadInNewServer() throws Exception {
        // A pipe, a backslash and a newline in the title must come back unchanged when a second
        // server reads the same directory.
        run("playertitle Bob a|b\\c\nd", 4);
        assertEquals(Map.of(bob.method_5667(), "a|b\\c\nd"), TitleStorage.get(new MinecraftServer(dir)).getAllTitles());
    }

    @Test
    void joiningPlayerGetsEveryTitle() throws Exception {
        run("playertitle Alice Queen", 4);
        // This title is 280 characters long; the packet read throws if it exceeds the length limit
        // the mod passes.
        run("playertitle Bob " + "King".repeat(70), 4);
        class_3222 carol = Main.join(server, "Carol");
        assertEquals("Queen", clientTitle(carol, alice));
        assertEquals("King".repeat(70), clientTitle(carol, bob));
    }

    @Test
    void refusesLowPermissionAndUnknownPlayer() throws Exception {
        assertThrows(CommandSyntaxException.class, () -> run("playertitle Bob King", 1));
        // Carol is not online, so the player lookup throws.
        assertThrows(CommandSyntaxException.class, () -> run("playertitle Carol King", 4));
        assertFalse(Files.exists(dir.resolve("playertitles.txt")));
        assertTrue(alice.received().isEmpty());
    }
}
