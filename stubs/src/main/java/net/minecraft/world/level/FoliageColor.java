// Stand-in for Minecraft's FoliageColor.
package net.minecraft.world.level;

public final class FoliageColor {
    private FoliageColor() {}

    public static int getEvergreenColor() { return 0x619961; }
}
