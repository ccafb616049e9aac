// Stand-in for Minecraft's FoliageColor: the fixed colour of spruce foliage.
package net.minecraft.world.level;

public final class FoliageColor {
    private FoliageColor() {
    }

    public static int getEvergreenColor() {
        return 0x619961;
    }
}
