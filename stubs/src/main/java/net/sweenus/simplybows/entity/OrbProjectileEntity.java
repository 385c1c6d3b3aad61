// Stand-in for a Simply Bows projectile that is not an arrow.
package net.sweenus.simplybows.entity;

import net.minecraft.class_1676;

public class OrbProjectileEntity extends class_1676 {
}
