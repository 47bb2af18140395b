/*
 * Carries one title change as a UUID plus a title string. The codec writes and reads both fields
 * in the same order, under the playertitle:update_title id.
 */
package ixterex;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record TitleUpdatePayload(UUID uuid, String title) implements class_8710 {
    public static final class_8710.class_9154<TitleUpdatePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("playertitle", "update_title"));

    public static final class_9139<class_2540, TitleUpdatePayload> CODEC =
            class_9139.method_56438(
                    (payload, buf) -> {
                        buf.method_10797(payload.uuid());
                        // Null is written as an empty string, so a decoded payload never holds
                        // null.
                        buf.method_10814(payload.title() != null ? payload.title() : "");
                    },
                    buf -> new TitleUpdatePayload(buf.method_10790(), buf.method_10800(32767)));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
