// Stand-in for Minecraft 1.20.1's MutableText: not the game's code; a text with formatting and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

public class class_5250 implements class_2561 {
    public final String literal, key;
    public final Object[] args;
    public final EnumSet<class_124> formats = EnumSet.noneOf(class_124.class);
    public final List<class_2561> siblings = new ArrayList<>();
    class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }
    public class_5250 method_27692(class_124 f) { formats.add(f); return this; } // formatted
    public class_5250 method_27695(class_124... f) { formats.addAll(Arrays.asList(f)); return this; } // formatted
    public class_5250 method_10852(class_2561 t) { siblings.add(t); return this; } // append
    public class_5250 method_27693(String s) { return method_10852(class_2561.method_43470(s)); } // append
    public class_5250 method_27661() { class_5250 c = new class_5250(literal, key, args); c.formats.addAll(formats); c.siblings.addAll(siblings); return c; }
    /** The literal, or the key followed by its arguments; then the siblings. */
    public String getString() {
        StringBuilder b = new StringBuilder(literal != null ? literal : key);
        // The game fills the arguments into the translated text; here they follow the key, so key
        // "k" with argument 3 gives "k[3]".
        if (literal == null && args.length > 0) b.append(Arrays.toString(Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray()));
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }
    public String toString() { return getString(); }
}
