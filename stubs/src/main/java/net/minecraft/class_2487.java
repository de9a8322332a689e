// Stand-in for the game's compound tag.
package net.minecraft;

public class class_2487 extends java.util.Properties {
    public boolean method_10545(String key) { return containsKey(key); }
    public boolean method_10577(String key) { return Boolean.parseBoolean(getProperty(key)); }
    /**
     * Stores text; the game stores a byte.
     */
    public void method_10556(String key, boolean value) { setProperty(key, "" + value); }
}
