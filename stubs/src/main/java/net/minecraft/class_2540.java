// Stand-in for Minecraft 1.20.1's PacketByteBuf: not the game's code, a growable byte buffer with a read index.
package net.minecraft;

import java.util.Arrays;

public class class_2540 {
    private byte[] data = new byte[32];
    private int write, read;
    /**
     * Copies from index 0 with the read index reset; Netty's copy takes only the unread bytes.
     */
    public class_2540 copy() { class_2540 b = new class_2540(); b.data = Arrays.copyOf(data, Math.max(write, 1)); b.write = write; return b; }
    public int readableBytes() { return write - read; }
    public class_2540 writeByte(int v) { if (write == data.length) data = Arrays.copyOf(data, write * 2); data[write++] = (byte) v; return this; }
    public byte readByte() { if (read >= write) throw new IndexOutOfBoundsException("read past the end"); return data[read++]; }
    public class_2540 writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public class_2540 writeInt(int v) { for (int s = 24; s >= 0; s -= 8) writeByte(v >> s); return this; }
    public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | (readByte() & 0xFF); return v; }
    public class_2540 writeLong(long v) { writeInt((int) (v >> 32)); return writeInt((int) v); }
    public long readLong() { return (long) readInt() << 32 | (readInt() & 0xFFFFFFFFL); }
    public class_2540 method_10804(int v) { // writeVarInt
        while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; }
        return writeByte(v);
    }
    public int method_10816() { // readVarInt
        int v = 0, shift = 0;
        byte b;
        // No five-byte limit: Minecraft throws on an overlong VarInt.
        do { b = readByte(); v |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return v;
    }
    public class_2540 method_10807(class_2338 p) { return writeLong(p.method_10063()); } // writeBlockPos
    public class_2338 method_10811() { return class_2338.method_10092(readLong()); } // readBlockPos
    public class_2540 method_10813(byte[] b) { method_10804(b.length); for (byte x : b) writeByte(x); return this; } // writeByteArray
    public byte[] method_10795() { byte[] b = new byte[method_10816()]; for (int i = 0; i < b.length; i++) b[i] = readByte(); return b; } // readByteArray
    public class_2540 method_10793(class_1799 s) { // writeItemStack
        writeBoolean(!s.method_7960());
        // Writes the count, then the string id, with no NBT; Minecraft writes the raw registry id,
        // a byte count and NBT.
        if (!s.method_7960()) { method_10804(s.method_7947()); method_10813(String.valueOf(class_7923.field_41178.method_10221(s.method_7909())).getBytes()); }
        return this;
    }
    public class_1799 method_10819() { // readItemStack
        if (!readBoolean()) return class_1799.field_8037;
        int n = method_10816();
        return new class_1799(class_7923.field_41178.method_10223(new class_2960(new String(method_10795()))), n);
    }
    public class_2540 method_10817(Enum<?> e) { return method_10804(e.ordinal()); } // writeEnumConstant
    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[method_10816()]; } // readEnumConstant
}
