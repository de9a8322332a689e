// Stand-in for the game's saved data.
package net.minecraft;

import java.util.function.*;

public abstract class class_18 {
    boolean dirty;

    public abstract class_2487 method_75(class_2487 tag, class_7225.class_7874 registries);
    /**
     * Flag only; game saves dirty data.
     */
    public void method_80() { dirty = true; }

    public record class_8645<T extends class_18>(Supplier<T> create, BiFunction<class_2487, class_7225.class_7874, T> load, Object dataFixType) {}
}
