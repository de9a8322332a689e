// Stand-in for Cobblemon's store manager.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import java.util.*;
import net.minecraft.class_3222;

public class PokemonStoreManager {
    Map<class_3222, PlayerPartyStore> parties = new HashMap<>();
    Map<class_3222, PCStore> pcs = new HashMap<>();

    /**
     * Keyed by player object here; Cobblemon keys stores by UUID.
     */
    public PlayerPartyStore getParty(class_3222 player) { return parties.computeIfAbsent(player, p -> new PlayerPartyStore()); }
    public PCStore getPC(class_3222 player) { return pcs.computeIfAbsent(player, p -> new PCStore()); }
}
