// Stand-in for DataFixerUpper's MapCodec: only the type; nothing here encodes or decodes.
package com.mojang.serialization;

public interface MapCodec<A> {
}
