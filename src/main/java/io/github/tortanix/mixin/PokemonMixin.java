package io.github.tortanix.mixin;

import com.cobblemon.mod.common.pokemon.Pokemon;

import io.github.tortanix.FullnessState;
import io.github.tortanix.ServerHolder;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gates Pokemon fullness. While disabled, {@code feedPokemon(IZ)} is canceled at HEAD
 * and any non-zero {@code setCurrentFullness(int)} write is dropped. Without a running
 * server the toggle counts as enabled.
 */
@Mixin(Pokemon.class)
public abstract class PokemonMixin {

    // remap=false because the target is a Cobblemon method, not a game method.
    @Inject(method = "feedPokemon(IZ)V", at = @At("HEAD"),
            cancellable = true, remap = false)
    private void tortanix$cancelFeed(int value, boolean playSound, CallbackInfo ci) {
        if (!isEnabled()) {
            ci.cancel();
        }
    }

    @Inject(method = "setCurrentFullness(I)V", at = @At("HEAD"),
            cancellable = true, remap = false)
    private void tortanix$cancelSet(int newFullness, CallbackInfo ci) {
        // Allow explicit 0 (reset) always; cancel any non-zero write while disabled.
        if (newFullness != 0 && !isEnabled()) {
            // A write of 0 always passes, so the command's reset works while disabled.
            ci.cancel();
        }
    }

    private static boolean isEnabled() {
        MinecraftServer server = ServerHolder.get();
        // A null server counts as enabled, so nothing is blocked before start or after stopping.
        // The state is looked up on every call.
        return server == null || FullnessState.get(server).isEnabled();
    }
}
