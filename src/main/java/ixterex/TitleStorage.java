package ixterex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class TitleStorage {
    /**
     * File format is one "uuid|escaped title" line per player.
     */
    private static final String FILENAME = "playertitles.txt";
    private final Map<UUID, String> titles = new HashMap<>();
    private boolean loaded = false;

    // One storage instance per server
    private static final Map<MinecraftServer, TitleStorage> INSTANCES = new HashMap<>();

    public static synchronized TitleStorage get(MinecraftServer server) {
        // Loading happens once, inside the creating call, under the class lock.
        return INSTANCES.computeIfAbsent(server, s -> {
            TitleStorage ts = new TitleStorage();
            ts.loadFromDisk(s);
            return ts;
        });
    }

    private Path getRunDirPath(MinecraftServer server) {
        try {
            return server.method_3831();
        } catch (Throwable ignored) {
            // Any failure falls back to the process working directory.
            return Paths.get(".");
        }
    }

    public synchronized void loadFromDisk(MinecraftServer server) {
        if (loaded) return;
        Path path = getRunDirPath(server).resolve(FILENAME);
        if (!Files.exists(path)) {
            loaded = true;
            return;
        }
        try {
            for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) {
                if (line.isEmpty()) continue;
                int sep = line.indexOf('|');
                // This skips lines with no separator or an empty UUID part. The first '|' is the
                // real separator: UUIDs contain none, and escape turns every '|' in a title into
                // "\|".
                if (sep <= 0) continue;
                UUID uuid = UUID.fromString(line.substring(0, sep));
                String title = unescape(line.substring(sep + 1));
                if (!title.isEmpty()) {
                    titles.put(uuid, title);
                }
            }
        } catch (IOException ignored) {
        }
        loaded = true;
    }

    public synchronized void saveToDisk(MinecraftServer server) {
        Path path = getRunDirPath(server).resolve(FILENAME);
        List<String> lines = new ArrayList<>();
        for (Map.Entry<UUID, String> e : titles.entrySet()) {
            lines.add(e.getKey() + "|" + escape(e.getValue()));
        }
        try {
            // The write replaces the whole file. Write errors are swallowed, so memory stays
            // authoritative.
            Files.write(path, lines, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException ignored) {
        }
    }

    private static String escape(String s) {
        if (s == null) return "";
        // Backslash is escaped first, so backslashes added for '|' are not doubled. Example: a|b\c
        // becomes a\|b\\c.
        return s.replace("\\", "\\\\")
                .replace("|", "\\|")
                .replace("\n", "\\n");
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        boolean esc = false;
        for (char c : s.toCharArray()) {
            if (esc) {
                // "\n" becomes a newline. Any other escaped char is kept literally. A trailing
                // lone backslash is dropped.
                sb.append(c == 'n' ? '\n' : c);
                esc = false;
            } else if (c == '\\') {
                esc = true;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public synchronized void setTitle(UUID uuid, String title) {
        if (title == null || title.isEmpty()) {
            titles.remove(uuid);
        } else {
            titles.put(uuid, title);
        }
    }

    public synchronized Map<UUID, String> getAllTitles() {
        // Returns an immutable snapshot. This is safe because no null values are ever stored.
        return Map.copyOf(titles);
    }
}
