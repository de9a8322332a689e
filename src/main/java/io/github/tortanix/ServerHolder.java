/*
 * Keeps the running server in one static field for code that has no server reference. It is null
 * before start and after stopping.
 */
package io.github.tortanix;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public final class ServerHolder {

    @Nullable
    private static MinecraftServer server;

    private ServerHolder() {
    }

    public static void set(MinecraftServer server) {
        ServerHolder.server = server;
    }

    @Nullable
    public static MinecraftServer get() {
        return server;
    }
}
