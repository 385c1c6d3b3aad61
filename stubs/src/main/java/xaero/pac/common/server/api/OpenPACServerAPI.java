// Stand-in for Open Parties and Claims' server API: one per server, with its parties and chunk claims.
package xaero.pac.common.server.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

import xaero.pac.common.server.claims.protection.api.IChunkProtectionAPI;
import xaero.pac.common.server.parties.party.api.IPartyManagerAPI;

public final class OpenPACServerAPI {
    private static final Map<MinecraftServer, OpenPACServerAPI> BY_SERVER = new HashMap<>();
    private final IPartyManagerAPI partyManager = new IPartyManagerAPI();
    private final IChunkProtectionAPI chunkProtection = new IChunkProtectionAPI();

    public static OpenPACServerAPI get(MinecraftServer server) { return BY_SERVER.computeIfAbsent(server, s -> new OpenPACServerAPI()); }

    public IPartyManagerAPI getPartyManager() { return partyManager; }

    public IChunkProtectionAPI getChunkProtection() { return chunkProtection; }
}
