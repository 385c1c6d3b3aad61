// Stand-in for Minecraft's ServerPlayerEntity, which declares its own damage method.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 {
    public class_3222(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Adds no checks of its own here, unlike Minecraft's player version, which can refuse a hit
     * before the living-entity damage runs.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) { return super.method_5643(source, amount); }
}
