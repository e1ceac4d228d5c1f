// Stand-in for Minecraft 1.20.1's ItemGroup: not the game's code; a creative tab whose entries are collected on demand,
// then handed to Fabric's modify-entries event for its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final class_2561 name;
    private final Supplier<class_1799> icon;
    private final class_7914 collector;
    private class_1761(class_2561 name, Supplier<class_1799> icon, class_7914 collector) { this.name = name; this.icon = icon; this.collector = collector; }
    public class_2561 method_7737() { return name; } // getDisplayName
    public class_1799 method_7747() { return icon.get(); } // getIcon
    /**
     * Collects the entries again on every call, while the game's ItemGroup returns the entries it
     * stored in an earlier updateEntries call.
     */
    public List<class_1799> method_47313() { // getDisplayStacks
        List<class_1799> out = new ArrayList<>();
        class_7704 entries = item -> out.add(new class_1799(item));
        collector.accept(new class_8128(class_7701.field_40182, false), entries);
        class_2960 id = class_7923.field_44687.method_10221(this);
        if (id != null) ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7923.field_44687.method_30517(), id)).invoker().modifyEntries(entries);
        return out;
    }
    public interface class_7704 { void method_45421(class_1935 item); } // Entries.add
    public interface class_7914 { void accept(class_8128 context, class_7704 entries); } // EntryCollector
    public record class_8128(class_7699 enabledFeatures, boolean hasPermissions) { } // DisplayContext
    public static class class_7913 {
        private class_2561 name = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 collector = (c, e) -> { };
        public class_1761.class_7913 method_47321(class_2561 n) { name = n; return this; } // displayName
        public class_1761.class_7913 method_47320(Supplier<class_1799> i) { icon = i; return this; } // icon
        public class_1761.class_7913 method_47317(class_1761.class_7914 c) { collector = c; return this; } // entries
        public class_1761 method_47324() { return new class_1761(name, icon, collector); } // build
    }
}
