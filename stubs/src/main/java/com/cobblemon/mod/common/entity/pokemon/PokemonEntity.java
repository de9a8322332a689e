// Stand-in for Cobblemon's Pokemon in a world.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.class_1297;

public record PokemonEntity(Pokemon getPokemon) implements class_1297 {}
