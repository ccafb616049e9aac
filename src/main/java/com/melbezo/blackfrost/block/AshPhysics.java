package com.melbezo.blackfrost.block;

/** Movement and breathing rules for loose ash. */
public final class AshPhysics {
    private AshPhysics() {
    }

    public static double horizontalVelocity(double velocity) {
        // Keeps a quarter of horizontal speed, so 0.4 becomes 0.1.
        return velocity * 0.25;
    }

    public static double verticalVelocity(double velocity) {
        // Keeps 35% of vertical speed, a little more than horizontally.
        return velocity * 0.35;
    }

    /** Protected entities retain their air supply and do not use the suffocation fallback. */
    public static boolean consumesAir(boolean headInAsh, boolean protectedEntity) {
        return headInAsh && !protectedEntity;
    }
}
