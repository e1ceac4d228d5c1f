// Stand-in for Minecraft 1.20.1's TameableEntity: not the game's code; an owner and a sitting state.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 implements class_8046 {
    private UUID owner;
    private boolean sitting, inSittingPose;
    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }
    /**
     * Tamed here just means an owner is set; Minecraft keeps a separate flag.
     */
    public boolean method_6181() { return owner != null; } // isTamed
    public void method_6174(UUID id) { owner = id; } // setOwnerUuid
    public class_1297 method_24921() { // getOwner
        return owner == null || method_37908() == null ? null : method_37908().method_18470(owner);
    }
    public boolean method_24345() { return sitting; } // isSitting
    public void method_24346(boolean b) { sitting = b; } // setSitting
    public boolean method_6172() { return inSittingPose; } // isInSittingPose
    public void method_6179(boolean b) { inSittingPose = b; } // setInSittingPose
}
