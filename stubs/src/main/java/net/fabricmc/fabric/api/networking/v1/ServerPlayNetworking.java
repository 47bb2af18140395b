// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload and hands it, decoded, to the player's connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        var codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
        class_2540 buf = new class_2540();
        codec.encoder().accept(payload, buf);
        player.received().add(codec.decoder().apply(buf));
    }
}
