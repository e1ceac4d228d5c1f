// Stand-in for Minecraft 1.20.1's SpawnEggItem: not the game's code; spawns its entity type on the used block face.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;
    public final int primaryColor, secondaryColor;
    public class_1826(class_1299<? extends class_1308> type, int primary, int secondary, class_1792.class_1793 settings) {
        super(settings); this.type = type; primaryColor = primary; secondaryColor = secondary;
    }
    public class_1299<?> method_8015(class_2487 nbt) { return type; } // getEntityType
    public class_1269 method_7884(class_1838 ctx) { // useOnBlock
        if (ctx.method_8045().field_9236) return class_1269.field_5812;
        // Always spawns beside the clicked face; vanilla first retargets spawners and spawns
        // inside blocks without collision.
        class_2338 p = ctx.method_8037().method_10093(ctx.method_8038());
        class_1297 e = type.method_5883(ctx.method_8045());
        if (e == null) return class_1269.field_5814;
        e.method_5808(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5, 0, 0);
        ctx.method_8045().method_8649(e);
        ctx.method_8041().method_7934(1);
        return class_1269.field_21466;
    }
}
