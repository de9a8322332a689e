package io.github.tortanix;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/**
 * Persists the fullness on/off toggle in the overworld data storage.
 * <p>
 * <b>Default is disabled</b> (false) — fullness should be OFF until an admin turns it on.
 * The enabled field defaults to false and is only set to true via
 * {@code /tortanix enabled true}. This is enforced by canceling
 * {@code Pokemon.feedPokemon} and non-zero {@code Pokemon.setCurrentFullness}
 * calls Cobblemon-side.
 */
public final class FullnessState extends class_18 {

    /**
     * Key under which the state is stored; changing it loses the saved toggle.
     */
    private static final String DATA_NAME = "tortanix_state";

    // Default: DISABLED. Admin must explicitly enable it.
    private boolean enabled = false;

    public static FullnessState create() {
        return new FullnessState();
    }

    public static FullnessState load(class_2487 tag, class_7225.class_7874 registries) {
        FullnessState s = new FullnessState();
        // A tag without "enabled" keeps the default false, so a missing key never turns fullness
        // on.
        if (tag.method_10545("enabled")) {
            s.enabled = tag.method_10577("enabled");
        }
        return s;
    }

    /** Gets the FullnessState from server overworld data. */
    public static FullnessState get(MinecraftServer server) {
        // Always reads the overworld storage, so every dimension shares one toggle.
        return server.method_3847(class_3218.field_25179).method_17983()
            .method_17924(new class_18.class_8645<FullnessState>(FullnessState::create, FullnessState::load, null), DATA_NAME);
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        // Writes the key even when false, so load always finds an explicit value.
        tag.method_10556("enabled", this.enabled);
        return tag;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Runs on every call, even when the value is unchanged.
        this.method_80();
    }
}
