// Stand-in host: the example that starts the loader, opens the game with one world and one player, runs both
// entrypoints, ticks a while and prints what the mod registered. Not Minecraft's code.
package standin;

import net.minecraft.class_2370;
import net.minecraft.class_7923;

public class Example {
    public static void main(String[] args) {
        Game game = new Game();
        game.tick(100);
        print("blocks", class_7923.field_41175);
        print("items", class_7923.field_41178);
        print("block entity types", class_7923.field_41181);
        print("menus", class_7923.field_41187);
        print("entity types", class_7923.field_41177);
        print("particle types", class_7923.field_41180);
        print("status effects", class_7923.field_41174);
        print("sounds", class_7923.field_41172);
        print("recipe serializers", class_7923.field_41189);
        print("structure types", class_7923.field_41147);
        System.out.println("ticked " + game.server.method_3780() + " ticks; " + game.world.entities().size() + " entities in the world");
    }

    private static void print(String what, class_2370<?> registry) {
        long n = registry.method_10235().stream().filter(id -> id.method_12836().equals("hookah")).count();
        System.out.println(n + " hookah " + what);
    }
}
