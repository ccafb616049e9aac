// Stand-in for DataFixerUpper's Codec: only the type; nothing here encodes or decodes.
package com.mojang.serialization;

public interface Codec<A> {
}
