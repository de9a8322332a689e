// Stand-in for Brigadier's boolean argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class BoolArgumentType {
    public static BoolArgumentType bool() { return new BoolArgumentType(); }
    /**
     * A missing name throws NullPointerException here, IllegalArgumentException in Brigadier.
     */
    public static boolean getBool(CommandContext<?> context, String name) { return (Boolean) context.arguments().get(name); }
}
