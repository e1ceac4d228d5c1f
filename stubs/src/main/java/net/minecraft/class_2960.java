// Stand-in for Minecraft 1.20.1's Identifier: not the game's code, a namespace and a path.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
    private final String namespace, path;
    public class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public class_2960(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
    public String method_12836() { return namespace; } // getNamespace
    public String method_12832() { return path; } // getPath
    public String toString() { return namespace + ":" + path; }
    public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    public int hashCode() { return toString().hashCode(); }
    /**
     * Orders by the namespace:path text; the game's Identifier compares paths first, namespaces on
     * a tie.
     */
    public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
