// Stand-in for Minecraft 1.20.1's VertexConsumer: not the game's code; Recorder keeps every finished vertex.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
    class_4588 method_22912(double x, double y, double z); // vertex
    class_4588 method_1336(int r, int g, int b, int a); // color
    class_4588 method_22913(float u, float v); // texture
    class_4588 method_22922(int overlay); // overlay
    class_4588 method_22916(int light); // light
    class_4588 method_22914(float x, float y, float z); // normal
    void method_1344(); // next
    default class_4588 method_22918(Matrix4f m, float x, float y, float z) { // vertex
        Vector3f p = m.transformPosition(new Vector3f(x, y, z));
        return method_22912(p.x, p.y, p.z);
    }
    default class_4588 method_23763(Matrix3f m, float x, float y, float z) { // normal
        Vector3f n = m.transform(new Vector3f(x, y, z));
        return method_22914(n.x, n.y, n.z);
    }

    /** A vertex as finished by next(): position, colour (ARGB), uv, overlay, light and normal. */
    record Vertex(float x, float y, float z, int argb, float u, float v, int overlay, int light, float nx, float ny, float nz) { }

    /** The buffer of one render layer; keeps its vertices. */
    class Recorder implements class_4588 {
        public final class_1921 layer;
        public final List<Vertex> vertices = new ArrayList<>();
        private float x, y, z, u, v, nx, ny, nz;
        private int argb, overlay, light;
        public Recorder(class_1921 layer) { this.layer = layer; }
        public class_4588 method_22912(double x, double y, double z) { this.x = (float) x; this.y = (float) y; this.z = (float) z; return this; }
        public class_4588 method_1336(int r, int g, int b, int a) { argb = a << 24 | r << 16 | g << 8 | b; return this; }
        public class_4588 method_22913(float u, float v) { this.u = u; this.v = v; return this; }
        public class_4588 method_22922(int overlay) { this.overlay = overlay; return this; }
        public class_4588 method_22916(int light) { this.light = light; return this; }
        public class_4588 method_22914(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }
        public void method_1344() { vertices.add(new Vertex(x, y, z, argb, u, v, overlay, light, nx, ny, nz)); }
    }
}
