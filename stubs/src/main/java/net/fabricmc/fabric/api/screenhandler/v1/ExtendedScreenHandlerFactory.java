// Stand-in for Fabric API's ExtendedScreenHandlerFactory: not Fabric's code.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

/** A menu factory that sends extra data to the client when its screen opens. */
public interface ExtendedScreenHandlerFactory extends class_3908 {
    /** Writes the data the client's ExtendedScreenHandlerType factory reads. */
    void writeScreenOpeningData(class_3222 player, class_2540 buf);
}
