// Stand-in for Minecraft's ProjectileEntity: the entity that shot it.
package net.minecraft;

/**
 * Concrete here, unlike Minecraft's ProjectileEntity, which is abstract.
 */
public class class_1676 extends class_1297 {
    public class_1297 owner;

    public class_1297 method_24921() { return owner; }
}
