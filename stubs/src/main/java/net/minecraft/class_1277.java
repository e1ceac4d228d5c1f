// Stand-in for Minecraft 1.20.1's SimpleInventory: not the game's code; a fixed list of stacks.
package net.minecraft;

public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks;
    public class_1277(int size) { stacks = class_2371.method_10213(size, class_1799.field_8037); }
    public int method_5439() { return stacks.size(); }
    public boolean method_5442() { return stacks.stream().allMatch(class_1799::method_7960); }
    public class_1799 method_5438(int i) { return stacks.get(i); }
    public class_1799 method_5434(int i, int n) { return class_1262.method_5430(stacks, i, n); }
    public class_1799 method_5441(int i) { return class_1262.method_5428(stacks, i); }
    public void method_5447(int i, class_1799 s) { stacks.set(i, s); }
    /**
     * Does nothing here, while the game's SimpleInventory notifies the listeners added to it.
     */
    public void method_5431() { }
    public boolean method_5443(class_1657 p) { return true; }
    public void method_5448() { stacks.clear(); }
}
