// Stand-in for Minecraft 1.20.1's Entity: not the game's code; an entity is a position, velocity, angles,
// flags and tracked data in a world, moved by its velocity each tick.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_1275, class_5568, class_2165 {
    private static final class_2940<Byte> FLAGS = class_2945.method_12791(class_1297.class, class_2943.field_13319);
    public class_5819 field_5974 = class_5819.method_43047(); // random
    public boolean field_5976; // horizontalCollision
    public class_2945 field_6011; // dataTracker
    public int field_6012; // age
    public float field_6017; // fallDistance
    private final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch, headYaw, bodyYaw;
    private boolean onGround, noGravity, removed;
    private class_1297 vehicle;
    private final Set<String> tags = new HashSet<>();
    public final java.util.List<class_1297> passengers = new java.util.ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        field_6011 = new class_2945(this);
        field_6011.method_12784(FLAGS, (byte) 0);
        method_5693();
    }
    protected void method_5693() { } // initDataTracker
    public class_1299<?> method_5864() { return type; } // getType
    public class_1937 method_37908() { return world; } // getWorld
    public void method_5866(class_1937 w) { world = w; } // setWorld
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); } // getServer
    public UUID method_5667() { return uuid; } // getUuid
    public void method_5826(UUID u) { uuid = u; } // setUuid
    /**
     * Derived from the UUID's hash here, while the game gives each entity the next value of a
     * shared counter.
     */
    public int method_5628() { return uuid.hashCode(); } // getId
    public class_2561 method_5476() { return type == null ? class_2561.method_43470(getClass().getSimpleName()) : type.method_5897(); } // getDisplayName
    public class_2561 method_5477() { return method_5476(); } // getName
    public void method_43496(class_2561 text) { } // sendMessage
    public double method_23317() { return x; } // getX
    public double method_23318() { return y; } // getY
    public double method_23321() { return z; } // getZ
    public class_243 method_19538() { return new class_243(x, y, z); } // getPos
    public class_2338 method_24515() { return class_2338.method_49638(method_19538()); } // getBlockPos
    public float method_5751() { return type == null ? 1.62F : type.height * 0.85F; } // getStandingEyeHeight
    public double method_23320() { return y + method_5751(); } // getEyeY
    public class_243 method_33571() { return new class_243(x, method_23320(), z); } // getEyePos
    public class_238 method_5829() { // getBoundingBox
        float w = type == null ? 0.6F : type.width / 2, h = type == null ? 1.8F : type.height;
        return new class_238(x - w, y, z - w, x + w, y + h, z + w);
    }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPosition
    public void method_33574(class_243 p) { method_5814(p.field_1352, p.field_1351, p.field_1350); } // setPosition
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; } // refreshPositionAndAngles
    public void method_5859(double x, double y, double z) { method_5814(x, y, z); } // requestTeleport
    public class_243 method_18798() { return velocity; } // getVelocity
    public void method_18799(class_243 v) { velocity = v; } // setVelocity
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); } // setVelocity
    public float method_36454() { return yaw; } // getYaw
    public void method_36456(float f) { yaw = f; } // setYaw
    public float method_36455() { return pitch; } // getPitch
    public void method_36457(float f) { pitch = f; } // setPitch
    public float method_5791() { return headYaw; } // getHeadYaw
    public void method_5847(float f) { headYaw = f; } // setHeadYaw
    public void method_5636(float f) { bodyYaw = f; } // setBodyYaw
    public float method_43078() { return bodyYaw; } // getBodyYaw
    /**
     * Ignores tickDelta, while the game interpolates pitch and yaw between the previous and
     * current tick.
     */
    public class_243 method_5828(float tickDelta) { return class_243.method_1030(pitch, yaw); } // getRotationVec
    public class_243 method_5720() { return method_5828(1); } // getRotationVector
    public float method_5705(float tickDelta) { return yaw; } // getYaw(tickDelta): no previous tick is kept, so the current yaw
    public class_243 method_30950(float tickDelta) { return method_19538(); } // getLerpedPos: likewise the current position
    public class_243 method_5836(float tickDelta) { return method_33571(); } // getCameraPosVec
    public class_2596<class_2602> method_18002() { return new class_2604(this); } // createSpawnPacket
    public boolean method_24828() { return onGround; } // isOnGround
    public void method_24830(boolean b) { onGround = b; } // setOnGround
    public boolean method_5740() { return noGravity; } // hasNoGravity
    public void method_5875(boolean b) { noGravity = b; } // setNoGravity
    public double method_5649(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; } // squaredDistanceTo
    public double method_5707(class_243 p) { return method_5649(p.field_1352, p.field_1351, p.field_1350); } // squaredDistanceTo
    public double method_5858(class_1297 e) { return method_5649(e.x, e.y, e.z); } // squaredDistanceTo
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); } // distanceTo
    public boolean method_5805() { return !removed; } // isAlive
    public boolean method_31481() { return removed; } // isRemoved
    public void method_31472() { removed = true; } // discard
    public boolean method_7325() { return false; } // isSpectator
    public boolean method_5765() { return vehicle != null; } // hasVehicle
    public class_1297 method_5854() { return vehicle; } // getVehicle
    /**
     * Always true here, with no checks, while the game returns false when, for one, the entity
     * already rides that vehicle.
     */
    public boolean method_5804(class_1297 v) { method_29239(); vehicle = v; v.passengers.add(this); return true; } // startRiding
    public void method_29239() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; } // stopRiding
    public boolean method_5782() { return !passengers.isEmpty(); } // hasPassengers
    public Set<String> method_5752() { return tags; } // getCommandTags
    public boolean method_5795(int i) { return (field_6011.method_12789(FLAGS) & 1 << i) != 0; } // getFlag
    public void method_5729(int i, boolean b) { // setFlag
        byte f = field_6011.method_12789(FLAGS);
        field_6011.method_12778(FLAGS, (byte) (b ? f | 1 << i : f & ~(1 << i)));
    }
    public boolean method_5767() { return method_5795(5); } // isInvisible
    public boolean method_5681() { return method_5795(4); } // isSwimming
    /**
     * Looks only at the fluid in the entity's own block, while the game uses a water state it
     * updates each tick.
     */
    public boolean method_5799() { return world != null && world.method_8316(method_24515()).method_15767(class_3486.field_15517); } // isTouchingWater
    /**
     * Uses one fixed sound category and no silence check, unlike the game, which uses the entity's
     * own category and skips silent entities.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) { if (world != null) world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch); } // playSound
    public class_8109 method_48923() { return new class_8109(); } // getDamageSources
    public boolean method_5643(class_1282 source, float amount) { return false; } // damage
    public boolean method_5747(float distance, float multiplier, class_1282 source) { return false; } // handleFallDamage
    public void method_38785() { } // onLanding
    public void method_5673(class_1304 slot, class_1799 stack) { } // equipStack
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interact
    public void method_5652(class_2487 nbt) { } // writeCustomDataToNbt
    public void method_5749(class_2487 nbt) { } // readCustomDataFromNbt
    /**
     * Writes separate X, Y, Z, Yaw and Pitch tags where the game writes Pos and Rotation lists,
     * and leaves out velocity, command tags and passengers.
     */
    public class_2487 method_5647(class_2487 nbt) { // writeNbt
        nbt.method_10582("id", String.valueOf(class_7923.field_41177.method_10221(type)));
        nbt.method_25927("UUID", uuid);
        nbt.method_10549("X", x); nbt.method_10549("Y", y); nbt.method_10549("Z", z);
        nbt.method_10548("Yaw", yaw); nbt.method_10548("Pitch", pitch);
        nbt.method_10556("NoGravity", noGravity);
        method_5652(nbt);
        return nbt;
    }
    public void method_5651(class_2487 nbt) { // readNbt
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        method_5814(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
        yaw = nbt.method_10583("Yaw"); pitch = nbt.method_10583("Pitch");
        noGravity = nbt.method_10577("NoGravity");
        method_5749(nbt);
    }
    /** One tick: age, then move by the velocity, with gravity and a plain ground check. */
    public void method_5773() { // tick
        // The game's base Entity tick applies no gravity or movement, while subclasses move
        // through the game's move method with full box collision.
        field_6012++;
        if (!noGravity && !onGround) velocity = velocity.method_1031(0, -0.08, 0);
        double ny = y + velocity.field_1351;
        boolean falling = velocity.field_1351 < 0;
        class_2338 below = class_2338.method_49638(new class_243(x + velocity.field_1352, ny - 1e-3, z + velocity.field_1350));
        // a fall of more than a block a tick stops on the first solid block it passes
        for (int by = (int) Math.floor(y - 1e-3); falling && world != null && by > below.method_10264(); by--) {
            class_2338 b = new class_2338(below.method_10263(), by, below.method_10260());
            if (!world.method_8320(b).method_26220(world, b).method_1110()) { below = b; break; }
        }
        boolean solid = world != null && !world.method_8320(below).method_26220(world, below).method_1110();
        if (falling && solid && ny <= below.method_10264() + 1) {
            ny = below.method_10264() + 1;
            if (!onGround) { method_5747(field_6017, 1.0F, method_48923().method_48827()); field_6017 = 0; method_38785(); }
            onGround = true;
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
        } else if (velocity.field_1351 != 0) {
            onGround = false;
            if (falling) field_6017 -= (float) velocity.field_1351;
        }
        method_5814(x + velocity.field_1352, ny, z + velocity.field_1350);
    }
}
