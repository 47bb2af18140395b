// Stand-in for Minecraft's MinecraftServer: a run directory and the online players.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;

import net.minecraft.class_3324;

public class MinecraftServer {
    private final Path runDirectory;
    private final class_3324 playerManager = new class_3324(new ArrayList<>());

    public MinecraftServer(Path runDirectory) {
        this.runDirectory = runDirectory;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public Path method_3831() {
        return runDirectory;
    }
}
