// Stand-in for Minecraft 1.20.1's Random: not the game's code; java.util.Random behind the game's interface.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound); // nextInt
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble
    boolean method_43056(); // nextBoolean
    double method_43059(); // nextGaussian
    static class_5819 method_43047() { return method_43049(new java.util.Random().nextLong()); } // create
    static class_5819 method_43049(long seed) { // create
        java.util.Random r = new java.util.Random(seed);
        return new class_5819() {
            public int method_43048(int bound) { return r.nextInt(bound); }
            public float method_43057() { return r.nextFloat(); }
            public double method_43058() { return r.nextDouble(); }
            public boolean method_43056() { return r.nextBoolean(); }
            public double method_43059() { return r.nextGaussian(); }
        };
    }
}
