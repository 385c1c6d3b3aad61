/*
 * Builds one server with a two-player party, a second party allied to it, a claimed chunk and a
 * partyless player, then prints how bow hits, targeting checks, ability damage, shared pain and a
 * support check come out between them.
 */
import net.minecraft.class_1282;
import net.minecraft.class_1665;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.sweenus.simplybows.entity.OrbProjectileEntity;
import net.sweenus.simplybows.util.CombatTargeting;
import net.sweenus.simplybows.world.CosmicOrbitManager;

import xaero.pac.common.server.api.OpenPACServerAPI;
import xaero.pac.common.server.parties.party.api.IServerPartyAPI;

// Plays the game's part: Al and Bo share a party, Cy's party lists it as ally, Al stands in Cy's claim.
public class Example {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218();
        class_3222 al = new class_3222(server), bo = new class_3222(server), cy = new class_3222(server), dan = new class_3222(server);
        OpenPACServerAPI api = OpenPACServerAPI.get(server);
        // createParty makes Al a member as the owner, so adding Bo gives a party of two.
        IServerPartyAPI party = api.getPartyManager().createParty(al.method_5667());
        party.members.add(bo.method_5667());
        // Al's party lists no allies back, so the alliance runs one way only.
        api.getPartyManager().createParty(cy.method_5667()).allies.add(party.getId());
        api.getChunkProtection().claim(cy.method_5667(), 2, 0);
        // chunkZ stays at its default of 0, which matches the claim's z.
        al.chunkX = 2;
        class_1665 arrow = new class_1665();
        OrbProjectileEntity orb = new OrbProjectileEntity();
        orb.owner = dan;

        System.out.println("Bo's arrow hits Al: " + al.method_5643(new class_1282(arrow, bo), 4));
        System.out.println("Dan's orb hits Al: " + al.method_5643(new class_1282(orb, dan), 4));
        System.out.println("Al's arrow hits Dan: " + dan.method_5643(new class_1282(arrow, al), 4));
        System.out.println("Cy may target Al: " + CombatTargeting.checkFriendlyFire(cy, al));
        System.out.println("Dan's orb ability hits Al: " + CombatTargeting.applyDamage(world, orb, al, 4, true, false));
        CosmicOrbitManager.applySharedPainDamage(world, bo, new class_1282(al, al), 4);
        CosmicOrbitManager.applySharedPainDamage(world, dan, new class_1282(al, al), 4);
        // Both start at 20 health, so 16 means the 4-point hit landed and 20 means it was refused.
        System.out.println("Al's shared pain leaves Bo at " + bo.health + ", Dan at " + dan.health);
        // Dan owns no claim and now stands in Cy's chunk as well.
        dan.chunkX = 2;
        System.out.println("Dan's support reaches Dan in Cy's claim: " + CombatTargeting.isFriendlyTo(dan, dan));
    }
}
