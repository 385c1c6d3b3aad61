// Stand-in for Minecraft's Entity: its server, UUID, team and the chunk it stands in.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public MinecraftServer server;
    public final UUID uuid = UUID.randomUUID();
    public String team;
    public int chunkX, chunkZ;

    public MinecraftServer method_5682() { return server; }

    public UUID method_5667() { return uuid; }

    public boolean method_5722(class_1297 other) { return team != null && team.equals(other.team); }
}
