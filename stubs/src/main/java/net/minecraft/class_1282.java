// Stand-in for Minecraft's DamageSource: the entity that hits and the attacker behind it.
package net.minecraft;

public record class_1282(class_1297 direct, class_1297 attacker) {
    public class_1297 method_5526() { return direct; }

    public class_1297 method_5529() { return attacker; }
}
