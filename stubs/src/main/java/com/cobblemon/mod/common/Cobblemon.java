// Stand-in for Cobblemon's main object.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.PokemonStoreManager;

public record Cobblemon(PokemonStoreManager getStorage) {
    public static final Cobblemon INSTANCE = new Cobblemon(new PokemonStoreManager());
}
