// Stand-in for Minecraft 1.20.1's ScreenHandlerType: not the game's code; makes a menu of this type on the client.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public interface class_3918<T extends class_1703> { T create(int syncId, class_1661 inventory); } // Factory
    private final class_3918<T> factory;
    /**
     * The feature set is ignored here; the game keeps it on the type.
     */
    public class_3917(class_3918<T> factory, class_7699 features) { this.factory = factory; }
    public T method_17357(int syncId, class_1661 inventory) { return factory.create(syncId, inventory); } // create
}
