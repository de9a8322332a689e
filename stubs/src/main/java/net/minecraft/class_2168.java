// Stand-in for the game's command source.
package net.minecraft;

import java.util.function.*;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, int level, Consumer<String> output) {
    public boolean method_9259(int required) { return level >= required; }
    /**
     * Ignores broadcastToOps; the game also informs other operators.
     */
    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) { output.accept(text.get().string()); }
}
