// Stand-in for Minecraft's LivingEntity: health that a hit lowers.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;

    /**
     * Every hit lands in this stub, unlike Minecraft, which can refuse a hit and return false.
     */
    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        return true;
    }
}
