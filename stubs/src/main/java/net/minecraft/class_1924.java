// Stand-in for Minecraft 1.20.1's EntityView: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    List<? extends class_1657> method_18456(); // getPlayers
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter); // getEntitiesByClass
    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, e -> !e.method_7325()); } // getNonSpectatingEntities
    default List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> filter) { return method_8390(class_1297.class, box, e -> e != except && filter.test(e)); } // getOtherEntities
    default class_1657 method_8604(double x, double y, double z, double max, Predicate<class_1297> filter) { // getClosestPlayer
        class_1657 best = null;
        for (class_1657 p : method_18456()) {
            double d = p.method_5649(x, y, z);
            if ((max < 0 || d < max * max) && (filter == null || filter.test(p)) && (best == null || d < best.method_5649(x, y, z))) best = p;
        }
        return best;
    }
    default class_1657 method_18460(class_1297 e, double max) { return method_8604(e.method_23317(), e.method_23318(), e.method_23321(), max, p -> !p.method_7325()); } // getClosestPlayer
}
