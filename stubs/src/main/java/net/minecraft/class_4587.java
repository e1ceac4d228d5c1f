// Stand-in for Minecraft 1.20.1's MatrixStack: not the game's code; a stack of position and normal matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>(java.util.List.of(new class_4665(new Matrix4f(), new Matrix3f())));
    public void method_22903() { class_4665 e = stack.peek(); stack.push(new class_4665(new Matrix4f(e.position), new Matrix3f(e.normal))); } // push
    public void method_22909() { stack.pop(); } // pop
    public class_4665 method_23760() { return stack.peek(); } // peek
    /** The depth of pushes still open: 0 when every push was popped. */
    public int depth() { return stack.size() - 1; }
    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); } // translate
    public void method_46416(float x, float y, float z) { stack.peek().position.translate(x, y, z); } // translate
    /**
     * Normals get raw reciprocals here; the game leaves uniform scales alone (sign only) and
     * normalises the rest.
     */
    public void method_22905(float x, float y, float z) { // scale
        stack.peek().position.scale(x, y, z);
        if (x != 0 && y != 0 && z != 0) stack.peek().normal.scale(1 / x, 1 / y, 1 / z);
    }
    public void method_22907(Quaternionf q) { stack.peek().position.rotate(q); stack.peek().normal.rotate(q); } // multiply
    public static final class class_4665 { // Entry
        private final Matrix4f position;
        private final Matrix3f normal;
        class_4665(Matrix4f position, Matrix3f normal) { this.position = position; this.normal = normal; }
        public Matrix4f method_23761() { return position; } // getPositionMatrix
        public Matrix3f method_23762() { return normal; } // getNormalMatrix
    }
}
