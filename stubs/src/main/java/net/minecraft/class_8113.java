// Stand-in for Minecraft 1.20.1's DisplayEntity: not the game's code; an entity that only shows something, with the block or text it was loaded with.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    protected class_8113(class_1299<?> type, class_1937 world) { super(type, world); }
    /** A display does not move: it only shows. */
    @Override public void method_5773() { field_6012++; }
    public static class class_8115 extends class_8113 { // BlockDisplayEntity
        public class_2487 blockState = new class_2487();
        public class_8115(class_1299<?> type, class_1937 world) { super(type, world); }
        /**
         * Keeps the raw compound here; Minecraft decodes it into a block state.
         */
        @Override public void method_5749(class_2487 nbt) { blockState = nbt.method_10562("block_state"); }
        @Override public void method_5652(class_2487 nbt) { nbt.method_10566("block_state", blockState); }
    }
    public static class class_8123 extends class_8113 { // TextDisplayEntity
        public String text = "";
        public class_8123(class_1299<?> type, class_1937 world) { super(type, world); }
        @Override public void method_5749(class_2487 nbt) { text = nbt.method_10558("text"); }
        @Override public void method_5652(class_2487 nbt) { nbt.method_10582("text", text); }
    }
}
