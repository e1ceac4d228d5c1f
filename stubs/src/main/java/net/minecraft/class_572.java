// Stand-in for Minecraft 1.20.1's BipedEntityModel: not the game's code; head, hat and body, the head following the look.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398, field_3394, field_3391; // head, hat, body
    public class_572(class_630 root) {
        field_3398 = root.method_32086("head");
        field_3394 = root.method_32086("hat");
        field_3391 = root.method_32086("body");
    }
    /**
     * Only the head and hat turn here; the game also swings arms and legs.
     */
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) { // setAngles
        field_3398.field_3675 = field_3394.field_3675 = headYaw * ((float) Math.PI / 180);
        field_3398.field_3654 = field_3394.field_3654 = headPitch * ((float) Math.PI / 180);
    }
    public void method_2805(boolean visible) { field_3398.field_3665 = field_3394.field_3665 = field_3391.field_3665 = visible; } // setVisible
    public void method_2828(class_4587 m, class_4588 vc, int light, int overlay, float r, float g, float b, float a) { // render
        for (class_630 p : new class_630[]{field_3398, field_3394, field_3391}) p.method_22699(m, vc, light, overlay, r, g, b, a);
    }
}
