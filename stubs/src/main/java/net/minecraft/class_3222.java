// Stand-in for Minecraft's ServerPlayerEntity, with the payloads its connection has received.
package net.minecraft;

import java.util.List;
import java.util.UUID;

public record class_3222(UUID method_5667, class_2561 method_5477, List<class_8710> received) {
}
