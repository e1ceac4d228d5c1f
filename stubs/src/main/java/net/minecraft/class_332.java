// Stand-in for Minecraft 1.20.1's DrawContext: not the game's code; records each thing drawn, with the pose it was
// drawn in, so a test can read them back from `drawn`.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_332 {
    public record Fill(int x1, int y1, int x2, int y2, int color, Matrix4f pose) { }
    public record Texture(class_2960 texture, int x, int y, int u, int v, int width, int height, Matrix4f pose) { }
    public record Item(class_1799 stack, int x, int y, Matrix4f pose) { }
    public record Text(String text, int x, int y, int color, boolean shadow, boolean centered, Matrix4f pose) { }
    public record Tooltip(List<String> lines, int x, int y, Matrix4f pose) { }
    public final List<Record> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    private final int width, height;
    public class_332(int width, int height) { this.width = width; this.height = height; }
    public <R extends Record> List<R> drawn(Class<R> kind) { return drawn.stream().filter(kind::isInstance).map(kind::cast).toList(); }
    private Matrix4f pose() { return new Matrix4f(matrices.method_23760().method_23761()); }
    public int method_51421() { return width; } // getScaledWindowWidth
    public int method_51443() { return height; } // getScaledWindowHeight
    public class_4587 method_51448() { return matrices; } // getMatrices
    public void method_25294(int x1, int y1, int x2, int y2, int color) { drawn.add(new Fill(x1, y1, x2, y2, color, pose())); } // fill
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) { drawn.add(new Texture(texture, x, y, u, v, width, height, pose())); } // drawTexture
    public void method_51427(class_1799 stack, int x, int y) { drawn.add(new Item(stack, x, y, pose())); } // drawItem
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) { // drawText
        drawn.add(new Text(text.getString(), x, y, color, shadow, false, pose()));
        return x + font.method_27525(text);
    }
    /** Text with a shadow, centred on x. */
    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) { // drawCenteredTextWithShadow
        // Records the centre x with centered set; the game shifts x left by half the text's width
        // before drawing.
        drawn.add(new Text(text.getString(), x, y, color, true, true, pose()));
    }
    /**
     * Records the given x and y as they are; the game offsets the tooltip from the cursor and
     * keeps it on screen.
     */
    public void method_51434(class_327 font, List<class_2561> lines, int x, int y) { // drawTooltip
        drawn.add(new Tooltip(lines.stream().map(class_2561::getString).toList(), x, y, pose()));
    }
}
