// Stand-in for Simply Bows' Cosmic Orbit: the shared-pain hit, with a plain source when none is given.
package net.sweenus.simplybows.world;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public final class CosmicOrbitManager {
    public static void applySharedPainDamage(class_3218 world, class_1309 victim, class_1282 source, float amount) {
        victim.method_5643(source != null ? source : new class_1282(null, null), amount);
    }
}
