/*
 * Builds the admin command that reads or writes the fullness toggle stored in the overworld data.
 * Setting false first saves the toggle. It then goes through every online player's party and PC,
 * plus every entity in every level the server returns, and writes fullness 0 to each Pokemon it
 * finds. The mixin lets these zero writes through because it only drops non-zero writes while
 * disabled.
 */
package io.github.tortanix;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.PokemonStoreManager;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Registers {@code /tortanix [enabled <true|false>]}.
 * <p>
 * When turning fullness OFF we also reset every in-memory Pokemon's current fullness
 * to 0 (party of all online players, their PC storage, and any world PokemonEntity).
 * New feedings are already blocked by the mixin.
 */
public final class TortanixCommand {

    private TortanixCommand() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Needs permission level 2. The bare command only queries; "enabled <true|false>" sets the
        // toggle.
        dispatcher.register(class_2170.method_9247("tortanix")
            .requires(src -> src.method_9259(2))
            .executes(TortanixCommand::query)
            .then(class_2170.method_9247("enabled")
                .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                    .executes(TortanixCommand::set))));
    }

    /**
     * Reports the stored toggle and returns 1 as the success count. It passes false as the
     * feedback flag, while set passes true.
     */
    private static int query(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        boolean enabled = FullnessState.get(src.method_9211()).isEnabled();
        src.method_9226(
            () -> class_2561.method_43470("Tortanix is " + (enabled ? "ON (fullness enabled)" : "OFF (fullness disabled)")),
            false);
        return 1;
    }

    private static int set(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_2168 src = ctx.getSource();
        boolean value = BoolArgumentType.getBool(ctx, "enabled");

        // The toggle is saved before the reset runs, so the state already reads OFF while the zero
        // writes happen.
        FullnessState state = FullnessState.get(src.method_9211());
        state.setEnabled(value);

        if (!value) {
            // Turning OFF: wipe existing fullness from every loaded Pokemon.
            resetAllFullness(src.method_9211());
        }

        src.method_9226(
            () -> class_2561.method_43470("Tortanix is now " + (value ? "ON" : "OFF")
                + " — " + (value ? "fullness enabled." : "all pokemon satiety reset to 0; new feedings will not increase it.")),
            true);
        return 1;
    }

    /** Resets fullness to 0 for party / PC Pokemon of every online player + live world entities. */
    private static void resetAllFullness(MinecraftServer server) {
        // Only Pokemon that are reachable right now are reset: parties and PCs of players who are
        // online, and entities that are loaded. Stores of offline players are not visited here.
        PokemonStoreManager storage = Cobblemon.INSTANCE.getStorage();

        for (class_3222 player : server.method_3760().method_14571()) {
            // The party and the PC each have their own try block. If fetching or iterating one
            // store throws, the other store and the remaining players are still processed.
            try {
                PlayerPartyStore party = storage.getParty(player);
                if (party != null) {
                    for (Pokemon p : party) {
                        if (p != null) {
                            p.setCurrentFullness(0);
                        }
                    }
                }
            }
            catch (Throwable ignored) {
            }
            try {
                PCStore pc = storage.getPC(player);
                if (pc != null) {
                    for (Pokemon p : pc) {
                        if (p != null) {
                            p.setCurrentFullness(0);
                        }
                    }
                }
            }
            catch (Throwable ignored) {
            }
        }

        // A Pokemon already reset through its owner's party can be reached again here through its
        // entity. Setting it to 0 a second time gives the same result.
        for (class_3218 level : server.method_3738()) {
            for (class_1297 entity : level.method_27909()) {
                // Entities that are not Pokemon are skipped before the try block, so only Pokemon
                // lookups are guarded.
                if (!(entity instanceof PokemonEntity pe)) continue;
                try {
                    Pokemon p = pe.getPokemon();
                    if (p != null) {
                        p.setCurrentFullness(0);
                    }
                }
                catch (Throwable ignored) {
                }
            }
        }
    }
}
