package com.melbezo.blackfrost.worldgen;

/**
 * Column model that removes cover stacked on ice where the ice or the cover
 * belongs to a cluster cell.
 */
public final class ClusterIcePolicy {
    private ClusterIcePolicy() {
    }

    /**
     * One x,z column; valid y runs from minY up to but excluding maxY.
     */
    public interface Column {
        int minY();

        int maxY();

        boolean ice(int y);

        boolean cover(int y);

        boolean cluster(int y);

        void clear(int y);
    }

    /**
     * Returns the first y below the given one that is not cover, or a value
     * below minY when the cover reaches the bottom of the column.
     */
    private static int foundation(Column column, int y) {
        int below = y - 1;
        while (below >= column.minY() && column.cover(below)) below--;
        return below;
    }

    /**
     * Returns true when the cover stack holding y rests on ice and either y
     * or that ice is a cluster cell.
     */
    public static boolean rejectCover(Column column, int y) {
        // Positions outside the column are never rejected.
        if (y < column.minY() || y >= column.maxY()) return false;
        int below = foundation(column, y);
        // Cover resting directly on the column bottom has no ice below and is kept.
        return below >= column.minY() && column.ice(below)
                && (column.cluster(y) || column.cluster(below));
    }

    /**
     * After a write at y, clears the contiguous cover above cluster ice, or
     * the whole rejected cover stack when y is cover.
     */
    public static void afterWrite(Column column, int y) {
        if (y < column.minY() || y >= column.maxY()) return;
        int bottom;
        if (column.ice(y)) {
            // An ice write clears cover only when the ice or the cell above it is cluster.
            if (!column.cluster(y) && (y + 1 >= column.maxY() || !column.cluster(y + 1))) return;
            bottom = y + 1;
        } else if (column.cover(y)) {
            if (!rejectCover(column, y)) return;
            // Clearing starts just above the supporting ice, so cover below y goes too.
            bottom = foundation(column, y) + 1;
        } else return;
        // Stops at the first non-cover cell or at maxY.
        for (int above = bottom; above < column.maxY() && column.cover(above); above++) {
            column.clear(above);
        }
    }
}
