// Stand-in for Fabric Loader: not Fabric's code. A Java agent that applies the mod's mixins to net.minecraft classes and runs its entrypoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Reads one fabric.mod.json, applies its mixins through a Java agent only to net/minecraft
 * classes, with the side fixed to CLIENT, and builds each entrypoint from a class's no-arg
 * constructor, once per JVM. Fabric Loader instead loads classes through its own class loader,
 * takes the side from the environment and also accepts method or field entrypoints.
 */
public final class Loader {
    private static JsonObject mod;
    private static IMixinTransformer transformer;
    private static boolean mainRan, clientRan;

    public static void premain(String args, Instrumentation inst) throws IOException {
        try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new JsonParser().parse(in).getAsJsonObject();
        }
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        transformer = MixinService.transformers.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace(); // the JVM would drop it silently and load the class unchanged
                    return null;
                }
            }
        });
    }

    /** The parsed fabric.mod.json. */
    public static JsonObject metadata() { return mod; }

    public static synchronized void runMain() {
        if (mainRan) return;
        mainRan = true;
        run("main", ModInitializer.class, ModInitializer::onInitialize);
    }

    public static synchronized void runClient() {
        if (clientRan) return;
        clientRan = true;
        run("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
    }

    private static <T> void run(String kind, Class<T> type, Consumer<T> call) {
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            try {
                call.accept(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create entrypoint " + name, e);
            }
        }
    }
}
