// Stand-in for Minecraft 1.20.1's Text: not the game's code; a literal or a translation key with arguments.
package net.minecraft;

public interface class_2561 {
    String getString();
    class_5250 method_27661(); // copy
    static class_5250 method_43470(String s) { return new class_5250(s, null, new Object[0]); } // literal
    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); } // translatable
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); } // translatable
    static class_5250 method_43473() { return method_43470(""); } // empty
    class class_2562 {
        /**
         * Unlike the game, control characters stay unescaped.
         */
        public static String method_10867(class_2561 t) { return "{\"text\":\"" + t.getString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"; } // toJson
    }
}
