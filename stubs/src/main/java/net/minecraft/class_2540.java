// Stand-in for Minecraft's PacketByteBuf: values are read back in the order they were written.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

public class class_2540 {
    private final Queue<Object> values = new ArrayDeque<>();

    public void method_10797(UUID uuid) {
        values.add(uuid);
    }

    /**
     * No length limit here, unlike Minecraft, which refuses strings over 32767 characters.
     */
    public void method_10814(String string) {
        values.add(string);
    }

    public UUID method_10790() {
        return (UUID) values.remove();
    }

    public String method_10800(int maxLength) {
        String string = (String) values.remove();
        if (string.length() > maxLength) {
            throw new IllegalStateException("String too long");
        }
        return string;
    }
}
