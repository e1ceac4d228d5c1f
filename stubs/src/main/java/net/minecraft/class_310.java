// Stand-in for Minecraft 1.20.1's MinecraftClient: not the game's code; the client's world, player, options,
// screen, particles and camera. Tasks handed to execute() run at once on the caller's thread.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687; // world
    public final class_315 field_1690 = new class_315(); // options
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public final class_327 field_1772 = new class_327(); // textRenderer
    public final class_702 field_1713 = new class_702(this); // particleManager
    public final class_4184 camera = new class_4184();
    /** Scaled window size, as screens and the HUD see it. */
    public final int width, height;
    public class_310(int width, int height) { this.width = width; this.height = height; instance = this; }
    public static class_310 method_1551() { return instance; } // getInstance
    public void method_1507(class_437 screen) { // setScreen
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }
    /**
     * Minecraft queues tasks from other threads; here all run at once.
     */
    public void execute(Runnable task) { task.run(); }
}
