// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public enum MapColor {
    ICE, COLOR_GRAY, COLOR_LIGHT_GRAY
}
