/*
 * Crafts a fixed result from a shapeless set of ingredients plus a tool that stays in the grid.
 * toolSlot runs one pass over the grid against a working copy of the ingredient list, and both
 * matching and the remainders call it, so they agree on which slot holds the tool. The Serializer
 * builds recipes from JSON and writes and reads them on the network in one order: ingredient
 * count, ingredients, tool, result.
 */
package com.example.hookah;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3955;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8566;

/** A shapeless recipe with a tool: the tool stays in the grid with one more point of damage. */
public class ToolShapelessRecipe implements class_3955 {
    private final class_2960 id;
    private final List<class_1856> ingredients;
    private final class_1856 tool;
    private final class_1799 result;

    public ToolShapelessRecipe(class_2960 id, List<class_1856> ingredients, class_1856 tool, class_1799 result) {
        this.id = id;
        this.ingredients = ingredients;
        this.tool = tool;
        this.result = result;
    }

    /** Slot of the tool when the grid holds exactly the ingredients and the tool, else -1. */
    private int toolSlot(class_8566 grid) {
        // A copy, because matched ingredients are removed from it; the recipe's own list stays
        // whole.
        List<class_1856> left = new ArrayList<>(ingredients);
        int toolSlot = -1;
        for (int i = 0; i < grid.method_5439(); i++) {
            class_1799 stack = grid.method_5438(i);
            if (stack.method_7960()) continue;
            // The first stack the tool accepts becomes the tool, even if it could also fill an
            // ingredient; any later stack must match an ingredient.
            if (toolSlot < 0 && tool.test(stack)) {
                toolSlot = i;
                continue;
            }
            // Takes the first unused ingredient that accepts the stack; a stack none accepts fails
            // the whole grid.
            int k = 0;
            while (k < left.size() && !left.get(k).test(stack)) k++;
            if (k == left.size()) return -1;
            left.remove(k);
        }
        // With no tool toolSlot is still -1, so a grid of only the ingredients does not match, and
        // neither does one with ingredients left over.
        return left.isEmpty() ? toolSlot : -1;
    }

    @Override
    public boolean method_8115(class_8566 grid, class_1937 world) {
        return toolSlot(grid) >= 0;
    }

    @Override
    public class_1799 method_8116(class_8566 grid, class_5455 registries) {
        // A copy, so the caller can change the crafted stack without touching the template.
        return result.method_7972();
    }

    /** The tool comes back one point more damaged; at its last point it breaks. */
    @Override
    public class_2371<class_1799> method_8111(class_8566 grid) {
        // Every slot but the tool's comes back empty.
        class_2371<class_1799> out = class_2371.method_10213(grid.method_5439(), class_1799.field_8037);
        int slot = toolSlot(grid);
        if (slot >= 0) {
            // Copied and set to count 1, so only one tool returns, whatever the stack held.
            class_1799 used = grid.method_5438(slot).method_7972();
            used.method_7939(1);
            // With 64 maximum damage, a tool at 62 comes back at 63; at 63 it reaches 64, which is
            // not below the maximum, so its slot stays empty and the tool is used up.
            used.method_7974(used.method_7919() + 1);
            if (used.method_7919() < used.method_7936()) out.set(slot, used);
        }
        return out;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // One slot more than the ingredients is needed for the tool: a 2 by 2 grid holds at most
        // three ingredients.
        return width * height > ingredients.size();
    }

    @Override
    public class_1799 method_8110(class_5455 registries) {
        // The template itself, not a copy.
        return result;
    }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public class_1865<?> method_8119() {
        return HookahMod.TOOL_SHAPELESS;
    }

    @Override
    public class_7710 method_45441() {
        return class_7710.field_40251;
    }

    /** JSON: "ingredients" (array), "tool", "result" ({"item", "count"}). */
    public static class Serializer implements class_1865<ToolShapelessRecipe> {
        @Override
        public ToolShapelessRecipe method_8121(class_2960 id, JsonObject json) {
            List<class_1856> ingredients = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(class_1856.method_8102(e));
            JsonObject r = json.getAsJsonObject("result");
            // The result item is looked up in the item registry by its id.
            class_1792 item = (class_1792) class_7923.field_41178.method_10223(new class_2960(r.get("item").getAsString()));
            return new ToolShapelessRecipe(id, ingredients, class_1856.method_8102(json.get("tool")),
                    new class_1799(item, r.has("count") ? r.get("count").getAsInt() : 1));
        }

        @Override
        public ToolShapelessRecipe method_8122(class_2960 id, class_2540 buf) {
            List<class_1856> ingredients = new ArrayList<>();
            // Must read in the order method_8124 writes: count, each ingredient, the tool, then
            // the result.
            for (int n = buf.method_10816(); n > 0; n--) ingredients.add(class_1856.method_8086(buf));
            return new ToolShapelessRecipe(id, ingredients, class_1856.method_8086(buf), buf.method_10819());
        }

        @Override
        public void method_8124(class_2540 buf, ToolShapelessRecipe recipe) {
            buf.method_10804(recipe.ingredients.size());
            for (class_1856 i : recipe.ingredients) i.method_8088(buf);
            recipe.tool.method_8088(buf);
            buf.method_10793(recipe.result);
        }
    }
}
