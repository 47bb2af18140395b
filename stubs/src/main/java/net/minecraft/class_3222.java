// Stand-in for Minecraft's ServerPlayerEntity, with the payloads its connection has received.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 {
    private final UUID uuid;
    private final class_2561 name;
    public final List<class_8710> received = new ArrayList<>();

    public class_3222(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = class_2561.method_43470(name);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }
}
