/*
 * Tests the Tortanix mod against the stub server and Cobblemon storage. Each test builds a fresh
 * MinecraftServer in a JUnit temporary folder; construction runs the registered command and start
 * callbacks. The tests then drive the tortanix command through the dispatcher and check Pokemon
 * fullness. In pokemon, indexes 0 and 1 are wild in the two worlds, 2 and 3 are in the player's
 * party, and 4 is in that player's PC.
 */
package io.github.tortanix;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.File;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class TortanixTest {
    @TempDir File dir;
    MinecraftServer server;
    List<Pokemon> pokemon;

    @BeforeEach
    void start() {
        server = new MinecraftServer(dir);
        pokemon = server.pokemon;
    }

    /**
     * Runs a command from a source with the given permission level and returns its first feedback
     * line; a command that sends no feedback makes get(0) throw IndexOutOfBoundsException.
     */
    String run(int level, String command) throws CommandSyntaxException {
        List<String> replies = new ArrayList<>();
        server.dispatcher.execute(command, new class_2168(server, level, replies::add));
        return replies.get(0);
    }

    @Test
    void commandQueriesAndSetsForOpsOnly() throws Exception {
        assertEquals("Tortanix is OFF (fullness disabled)", run(4, "tortanix"));
        assertEquals("Tortanix is now ON — fullness enabled.", run(4, "tortanix enabled true"));
        // The expected throw at level 0 relies on the dispatcher skipping any node whose
        // requirement fails.
        assertThrows(CommandSyntaxException.class, () -> run(0, "tortanix"));
        assertThrows(CommandSyntaxException.class, () -> run(4, "tortanix enabled maybe"));
        assertEquals("Tortanix is ON (fullness enabled)", run(4, "tortanix"));
    }

    @Test
    void disableResetsOnlinePlayersAndWorldPokemonOnly() throws Exception {
        Pokemon offline = new Pokemon();
        // This player object is not in the server's player list, so its PC stands for an offline
        // player.
        Cobblemon.INSTANCE.getStorage().getPC(new class_3222()).add(offline);
        run(4, "tortanix enabled true");
        offline.setCurrentFullness(3);
        pokemon.forEach(p -> p.setCurrentFullness(3));
        assertTrue(run(4, "tortanix enabled false").startsWith("Tortanix is now OFF"));
        pokemon.forEach(p -> assertEquals(0, p.getCurrentFullness()));
        assertEquals(3, offline.getCurrentFullness());
    }

    @Test
    void gateDropsGainsOnlyWhileOffAndServerRuns() throws Exception {
        FullnessState state = TortanixMod.state(server);
        pokemon.get(0).feedPokemon(1, false);
        pokemon.get(1).setCurrentFullness(5);
        state.setEnabled(true);
        pokemon.get(2).feedPokemon(1, false);
        pokemon.get(3).setCurrentFullness(5);
        pokemon.get(3).feedPokemon(1, false);
        state.setEnabled(false);
        pokemon.get(2).setCurrentFullness(0);
        server.stop();
        pokemon.get(4).setCurrentFullness(2);
        pokemon.get(4).feedPokemon(1, false);
        // Trace: 0 fed while off stays 0; 1 set to 5 while off stays 0; 2 fed to 1 while on, then
        // set to 0; 3 set to 5 and fed while on gives 6; 4 after stop gives 2 plus 1, which is 3.
        assertEquals(List.of(0, 0, 0, 6, 3), pokemon.stream().map(Pokemon::getCurrentFullness).toList());
    }

    @Test
    void toggleSurvivesRestartAndMissingKeyReadsOff() throws Exception {
        run(4, "tortanix enabled true");
        server.stop();
        // Builds a new server over the same folder, so the enabled flag can only come back from
        // what stop() saved.
        start();
        assertSame(FullnessState.get(server), TortanixMod.state(server));
        assertTrue(TortanixMod.state(server).isEnabled());
        assertFalse(FullnessState.load(new class_2487(), null).isEnabled());
    }
}
