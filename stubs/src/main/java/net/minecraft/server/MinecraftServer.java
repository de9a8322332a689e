// Stand-in for the game's server and its console.
package net.minecraft.server;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.*;

public class MinecraftServer {
    public CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public List<Pokemon> pokemon = List.of(new Pokemon(), new Pokemon(), new Pokemon(), new Pokemon(), new Pokemon());
    class_3222 player = new class_3222();
    Map<String, class_3218> worlds;

    public MinecraftServer(File dir) {
        // Only two worlds, each holding one wild Pokemon: index 0 in the overworld and index 1 in
        // the nether; indexes 2 and 3 go to the party and 4 to the PC.
        worlds = Map.of(class_3218.field_25179, new class_3218(dir, pokemon.get(0)), "the_nether", new class_3218(new File(dir, "DIM-1"), pokemon.get(1)));
        Cobblemon.INSTANCE.getStorage().getParty(player).addAll(pokemon.subList(2, 4));
        Cobblemon.INSTANCE.getStorage().getPC(player).add(pokemon.get(4));
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
        ServerLifecycleEvents.SERVER_STARTED.forEach(handler -> handler.accept(this));
    }

    public class_3324 method_3760() { return new class_3324(List.of(player)); }
    public Collection<class_3218> method_3738() { return worlds.values(); }
    public class_3218 method_3847(String key) { return worlds.get(key); }

    public void stop() throws IOException {
        ServerLifecycleEvents.SERVER_STOPPING.forEach(handler -> handler.accept(this));
        for (class_3218 world : worlds.values()) world.save();
    }

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(new File("world"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            try {
                if (line.equals("feed")) {
                    server.pokemon.forEach(pokemon -> pokemon.feedPokemon(1, true));
                    System.out.println("fullness: " + server.pokemon.stream().map(Pokemon::getCurrentFullness).toList());
                } else {
                    // A line with a leading slash runs at permission level 0, like a player; any
                    // other line runs at level 4, like the console.
                    server.dispatcher.execute(line.replaceFirst("^/", ""), new class_2168(server, line.startsWith("/") ? 0 : 4, System.out::println));
                }
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
        server.stop();
    }
}
