// Stand-in for Minecraft 1.20.1's OcelotEntityModel: not the game's code; head, body, two tail pieces and four legs,
// the head following the look.
package net.minecraft;

public class class_582<T extends class_1297> extends class_583<T> {
    public final class_630 field_3435, field_3437, field_3436, field_3442; // head, body, upperTail, lowerTail
    public final class_630 field_27454, field_27455, field_27456, field_27457; // leftHindLeg, rightHindLeg, leftFrontLeg, rightFrontLeg
    public class_582(class_630 root) {
        field_3435 = root.method_32086("head");
        field_3437 = root.method_32086("body");
        field_3436 = root.method_32086("tail1");
        field_3442 = root.method_32086("tail2");
        field_27454 = root.method_32086("left_hind_leg");
        field_27455 = root.method_32086("right_hind_leg");
        field_27456 = root.method_32086("left_front_leg");
        field_27457 = root.method_32086("right_front_leg");
    }
    /**
     * Only the head turns here; the game also moves the legs and tail.
     */
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) { // setAngles
        field_3435.field_3675 = headYaw * ((float) Math.PI / 180);
        field_3435.field_3654 = headPitch * ((float) Math.PI / 180);
    }
    public void method_2828(class_4587 m, class_4588 vc, int light, int overlay, float r, float g, float b, float a) { // render
        for (class_630 p : new class_630[]{field_3435, field_3437, field_3436, field_3442, field_27454, field_27455, field_27456, field_27457})
            p.method_22699(m, vc, light, overlay, r, g, b, a);
    }
}
