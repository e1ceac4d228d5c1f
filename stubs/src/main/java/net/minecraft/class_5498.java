// Stand-in for Minecraft 1.20.1's Perspective: not the game's code; first person or one of the third-person views.
package net.minecraft;

public enum class_5498 {
    field_26664, field_26665, field_26666; // FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT
    public boolean method_31034() { return this == field_26664; } // isFirstPerson
}
