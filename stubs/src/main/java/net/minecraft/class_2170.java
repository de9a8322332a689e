// Stand-in for the game's command builders.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.BoolArgumentType;

public class class_2170 {
    public static Node<class_2168> method_9247(String name) { return new Node<>(name, null); }
    /**
     * Only boolean arguments here, unlike the game.
     */
    public static Node<class_2168> method_9244(String name, BoolArgumentType type) { return new Node<>(name, type); }
}
