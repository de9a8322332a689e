// Stand-in for the game's server world and its data storage.
package net.minecraft;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import java.io.*;
import java.util.*;

public class class_3218 {
    public static final String field_25179 = "overworld";
    List<class_1297> entities = new ArrayList<>();
    Map<String, class_18> loaded = new HashMap<>();
    File dir;

    public class_3218(File dir, Pokemon wild) {
        this.dir = dir;
        entities.add(new PokemonEntity(wild));
    }

    /**
     * Returns the world itself; the game returns a separate state manager.
     */
    public class_3218 method_17983() { return this; }
    public List<class_1297> method_27909() { return entities; }

    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) {
        return (T) loaded.computeIfAbsent(name, key -> {
            try (Reader in = new FileReader(new File(dir, key))) {
                class_2487 tag = new class_2487();
                tag.load(in);
                return type.load().apply(tag, null);
            } catch (IOException e) {
                return type.create().get();
            }
        });
    }

    public void save() throws IOException {
        dir.mkdirs();
        for (String name : loaded.keySet()) {
            if (!loaded.get(name).dirty) continue;
            try (Writer out = new FileWriter(new File(dir, name))) {
                // dirty stays set after writing here; the game clears it.
                loaded.get(name).method_75(new class_2487(), null).store(out, null);
            }
        }
    }
}
