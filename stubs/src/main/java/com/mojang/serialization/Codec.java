// Stand-in for Mojang's DataFixerUpper Codec: not the library's code, only what this mod uses.
package com.mojang.serialization;

/**
 * Unlike DataFixerUpper, no DynamicOps and no DataResult.
 */
public interface Codec<A> {
    A decode(Object input); // builds the value from its decoded input
}
