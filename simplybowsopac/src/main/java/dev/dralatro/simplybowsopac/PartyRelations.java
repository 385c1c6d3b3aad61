/*
 * Decides whether one entity should be kept from harming another, using the OpenPAC server API
 * reached through the entities' server. areFriendly checks for a shared or allied party,
 * isAttackBlockedByClaim asks chunk protection whether the interaction would be refused, and
 * cannotAttack joins the two. Each check returns false as soon as something is missing: an entity
 * that is not a class_3222, a null server, API, party manager, chunk protection or party. An
 * unavailable API therefore never blocks combat.
 */
package dev.dralatro.simplybowsopac;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import xaero.pac.common.server.api.OpenPACServerAPI;
import xaero.pac.common.server.claims.protection.api.IChunkProtectionAPI;
import xaero.pac.common.server.parties.party.api.IPartyManagerAPI;
import xaero.pac.common.server.parties.party.api.IServerPartyAPI;

public final class PartyRelations {
    private PartyRelations() {}

    /**
     * Only pairs of class_3222 can be friendly, and the server is taken from secondEntity.
     * Matching is one-directional: besides an equal party id, only the second party's isAlly is
     * consulted. Example: if B's party P2 allies A's party P1, the result is true even when P1
     * does not ally P2.
     */
    public static boolean areFriendly(class_1297 firstEntity, class_1297 secondEntity) {
        if (!(firstEntity instanceof class_3222) || !(secondEntity instanceof class_3222)) {
            return false;
        }
        MinecraftServer server = secondEntity.method_5682();
        if (server == null) return false;
        OpenPACServerAPI api = OpenPACServerAPI.get(server);
        if (api == null) return false;
        IPartyManagerAPI partyApi = api.getPartyManager();
        if (partyApi == null) return false;
        IServerPartyAPI secondEntityParty = partyApi.getPartyByMember(secondEntity.method_5667());
        IServerPartyAPI firstEntityParty = partyApi.getPartyByMember(firstEntity.method_5667());
        if (secondEntityParty == null || firstEntityParty == null) return false;
        UUID firstEntityPartyId = firstEntityParty.getId();
        return secondEntityParty.getId().equals(firstEntityPartyId) || secondEntityParty.isAlly(firstEntityPartyId);
    }

    /**
     * Callers pass the one being hit first. Here the server comes from the first player.
     */
    public static boolean isAttackBlockedByClaim(class_1297 firstEntity, class_1297 secondEntity) {
        if (!(firstEntity instanceof class_3222 firstPlayer) || !(secondEntity instanceof class_3222 secondPlayer)) return false;
        MinecraftServer server = firstPlayer.method_5682();
        if (server == null) return false;
        OpenPACServerAPI api = OpenPACServerAPI.get(server);
        if (api == null) return false;
        IChunkProtectionAPI chunkApi = api.getChunkProtection();
        // Asks the claim protection whether the second player attacking the first would be denied
        return chunkApi != null && chunkApi.onEntityInteraction(secondPlayer, secondPlayer, firstPlayer, class_1799.field_8037, class_1268.field_5808, true, false, true);
    }

    /**
     * The claim query runs only when the pair is not friendly. The victim goes first and the
     * attacker second, as in every caller.
     */
    public static boolean cannotAttack(class_1297 firstEntity, class_1297 secondEntity) {
        return areFriendly(firstEntity, secondEntity) || isAttackBlockedByClaim(firstEntity, secondEntity);
    }
}
