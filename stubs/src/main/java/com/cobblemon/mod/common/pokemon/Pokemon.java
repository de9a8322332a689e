// Stand-in for Cobblemon's Pokemon.
package com.cobblemon.mod.common.pokemon;

public class Pokemon {
    int fullness;

    /**
     * Ignores playSound, unlike Cobblemon.
     */
    public void feedPokemon(int value, boolean playSound) { fullness += value; }
    public void setCurrentFullness(int value) { fullness = value; }
    public int getCurrentFullness() { return fullness; }
}
