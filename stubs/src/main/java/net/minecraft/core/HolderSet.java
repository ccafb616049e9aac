// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.*;

public interface HolderSet<T> {
    boolean contains(Holder<T> holder);

    static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) {
        List<Holder<T>> copy = List.copyOf(holders);
        return copy::contains;
    }
}
