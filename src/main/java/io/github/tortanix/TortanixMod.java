package io.github.tortanix;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tortanix on/off toggle.
 * <p>
 * Default OFF. When disabled, Pokemon won't gain fullness from feeding (we cancel
 * {@code Pokemon.feedPokemon} / {@code setCurrentFullness}(Cobblemon side via mixin).
 * <p>
 * Command: {@code /tortanix [enabled <true|false>]}
 * <ul>
 *   <li>no args — prints current state</li>
 *   <li>{@code enabled true/false} — set state (false also resets all Pokemon fullness to 0)</li>
 * </ul>
 */
public final class TortanixMod implements ModInitializer {

    public static final String MOD_ID = "tortanix";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[{}] Initializing tortanix toggle.", MOD_ID);

        // The holder is set only after start and cleared on stopping; outside that window the
        // mixin sees null and treats fullness as enabled.
        ServerLifecycleEvents.SERVER_STARTED.register(ServerHolder::set);
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> ServerHolder.set(null));

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            TortanixCommand.register(dispatcher));
    }

    /**
     * Shortcut to FullnessState.get; both return the same stored state.
     */
    public static FullnessState state(MinecraftServer server) {
        return FullnessState.get(server);
    }
}
