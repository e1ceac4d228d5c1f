// Stand-in for Minecraft 1.20.1's HandledScreen: not the game's code; a centred panel over a menu: background, slot
// items, foreground labels and the hovered slot's tooltip.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_465<T extends class_1703> extends class_437 {
    public int field_2792 = 176, field_2779 = 166; // backgroundWidth, backgroundHeight
    public int field_25267 = 8, field_25268 = 6; // titleX, titleY
    public int field_25269 = 8, field_25270 = 72; // playerInventoryTitleX, playerInventoryTitleY
    public int field_2776, field_2800; // x, y
    public final T field_2797; // handler
    public final class_2561 field_29347; // playerInventoryTitle
    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        field_2797 = handler;
        field_29347 = inventory.method_5476();
    }
    protected void method_25426() { field_2776 = (field_22789 - field_2792) / 2; field_2800 = (field_22790 - field_2779) / 2; } // init
    /**
     * The hovered-slot highlight and the item on the cursor are not drawn here, unlike the game.
     */
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) { // render
        method_2389(g, delta, mouseX, mouseY);
        super.method_25394(g, mouseX, mouseY, delta);
        for (class_1735 s : field_2797.field_7761)
            if (s.method_7681()) g.method_51427(s.method_7677(), field_2776 + s.field_7873, field_2800 + s.field_7872);
        g.method_51448().method_22903();
        g.method_51448().method_46416(field_2776, field_2800, 0);
        method_2388(g, mouseX, mouseY);
        g.method_51448().method_22909();
    }
    protected abstract void method_2389(class_332 g, float delta, int mouseX, int mouseY); // drawBackground
    protected void method_2388(class_332 g, int mouseX, int mouseY) { // drawForeground
        g.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        g.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }
    /** The item's name and tooltip lines of the slot under the mouse, unless something is on the cursor. */
    public void method_2380(class_332 g, int mouseX, int mouseY) { // drawMouseoverTooltip
        if (!field_2797.method_34255().method_7960()) return;
        for (class_1735 s : field_2797.field_7761) {
            int sx = field_2776 + s.field_7873, sy = field_2800 + s.field_7872;
            if (!s.method_7681() || mouseX < sx || mouseX >= sx + 16 || mouseY < sy || mouseY >= sy + 16) continue;
            List<class_2561> lines = new ArrayList<>(List.of(s.method_7677().method_7964()));
            s.method_7677().method_7909().method_7851(s.method_7677(), field_22787 == null ? null : field_22787.field_1687, lines, class_1836.field_41070);
            g.method_51434(field_22793, lines, mouseX, mouseY);
        }
    }
}
