// Stand-in for DataFixerUpper's Codec: only the type, since no code here encodes or decodes through it.
package com.mojang.serialization;

public interface Codec<A> {
}
