// Stand-in for Minecraft's DamageType: a kind of damage and the key of its death message.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
