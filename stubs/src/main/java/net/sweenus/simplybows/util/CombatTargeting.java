// Stand-in for Simply Bows' combat targeting: who its bows may hit, and its ability damage.
package net.sweenus.simplybows.util;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public final class CombatTargeting {
    public static boolean checkFriendlyFire(class_1309 user, class_1309 target) {
        return user != null && target != null && user != target && !user.method_5722(target);
    }

    public static boolean isFriendlyTo(class_1309 user, class_1309 target) {
        return !checkFriendlyFire(user, target);
    }

    public static boolean applyDamage(class_3218 world, class_1297 source, class_1309 target, float amount, boolean basicDamage, boolean advancedDamage) {
        return target.method_5643(new class_1282(source, source), amount);
    }
}
