/*
 * Decides whether one entity is barred from attacking another, using the Open Parties and Claims
 * server API. cannotAttack combines two checks: whether the two players share a party or alliance,
 * and whether claim protection denies the hit. Each check returns false, which allows the attack,
 * when either entity is not a class_3222 or the server, API or required manager is missing.
 */
package dev.dralatro.simplybowsopac;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import xaero.pac.common.server.api.OpenPACServerAPI;
import xaero.pac.common.server.claims.protection.api.IChunkProtectionAPI;
import xaero.pac.common.server.parties.party.api.IPartyManagerAPI;
import xaero.pac.common.server.parties.party.api.IServerPartyAPI;

public final class PartyRelations {
    private PartyRelations() {
    }

    /**
     * The result depends on argument order, because only party2.isAlly is consulted with party1's
     * id. Swapping the arguments can therefore change the answer when an alliance is set on only
     * one side.
     */
    public static boolean areFriendly(class_1297 entity1, class_1297 entity2) {
        if (!(entity1 instanceof class_3222 player1) || !(entity2 instanceof class_3222 player2)) {
            return false;
        }
        MinecraftServer server = player2.method_5682();
        if (server == null) {
            return false;
        }
        OpenPACServerAPI api = OpenPACServerAPI.get(server);
        if (api == null) {
            return false;
        }
        IPartyManagerAPI partyManager = api.getPartyManager();
        if (partyManager == null) {
            return false;
        }
        IServerPartyAPI party2 = partyManager.getPartyByMember(player2.method_5667());
        IServerPartyAPI party1 = partyManager.getPartyByMember(player1.method_5667());
        // A player with no party is never friendly. Even two party-less players return false.
        if (party2 != null && party1 != null && (party2.getId().equals(party1.getId()) || party2.isAlly(party1.getId()))) {
            return true;
        }
        return false;
    }

    public static boolean isAttackBlockedByClaim(class_1297 entity1, class_1297 entity2) {
        if (!(entity1 instanceof class_3222 player1) || !(entity2 instanceof class_3222 player2)) {
            return false;
        }
        MinecraftServer server = player1.method_5682();
        if (server == null) {
            return false;
        }
        OpenPACServerAPI api = OpenPACServerAPI.get(server);
        if (api == null) {
            return false;
        }
        IChunkProtectionAPI chunkProtection = api.getChunkProtection();
        // Asks the claim protection whether entity2 striking entity1 would be denied; a missing
        // protection API lets the attack through.
        return chunkProtection != null && chunkProtection.onEntityInteraction(player2, player2, player1, null, class_1268.field_5808, true, false, true);
    }

    /**
     * The claim check is evaluated only when the players are not friendly.
     */
    public static boolean cannotAttack(class_1297 entity1, class_1297 entity2) {
        return PartyRelations.areFriendly(entity1, entity2) || PartyRelations.isAttackBlockedByClaim(entity1, entity2);
    }
}
