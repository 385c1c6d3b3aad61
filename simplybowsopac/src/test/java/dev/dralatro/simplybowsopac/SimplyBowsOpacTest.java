/*
 * Checks how party membership, a one-way alliance and a's claim on chunk (1, 0) decide
 * friendliness, claim blocking, bow hits, targeting, support checks, ability damage and shared
 * pain. JUnit builds a fresh instance for each test, so the initializer makes a new server and,
 * through it, a new party and claim registry. Changes such as moving stranger into the claim
 * therefore never reach other tests.
 */
package dev.dralatro.simplybowsopac;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1282;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.sweenus.simplybows.entity.OrbProjectileEntity;
import net.sweenus.simplybows.util.CombatTargeting;
import net.sweenus.simplybows.world.CosmicOrbitManager;

import org.junit.jupiter.api.Test;

import xaero.pac.common.server.api.OpenPACServerAPI;
import xaero.pac.common.server.parties.party.api.IServerPartyAPI;

class SimplyBowsOpacTest {
    final MinecraftServer server = new MinecraftServer();
    final class_3222 a = new class_3222(server), mate = new class_3222(server), ally = new class_3222(server), stranger = new class_3222(server);

    {
        OpenPACServerAPI api = OpenPACServerAPI.get(server);
        IServerPartyAPI party = api.getPartyManager().createParty(a.method_5667());
        party.members.add(mate.method_5667());
        api.getPartyManager().createParty(ally.method_5667()).allies.add(party.getId());
        api.getChunkProtection().claim(a.method_5667(), 1, 0);
        // Only a stands in a claimed chunk, its own at (1, 0), while the others stay in the
        // unclaimed chunk (0, 0).
        a.chunkX = 1;
    }

    @Test
    void partiesAndAllies() {
        assertTrue(PartyRelations.areFriendly(mate, a));
        assertTrue(PartyRelations.areFriendly(a, ally));
        // Only the ally's party lists the other, so swapping the arguments flips the answer.
        assertFalse(PartyRelations.areFriendly(ally, a));
        assertFalse(PartyRelations.areFriendly(stranger, stranger));
        assertFalse(PartyRelations.areFriendly(a, new class_1665()));
    }

    @Test
    void claimProtection() {
        // Each expectation here is true exactly when a, the player standing in the claim, is the
        // first argument.
        assertTrue(PartyRelations.isAttackBlockedByClaim(a, stranger));
        assertTrue(PartyRelations.cannotAttack(a, stranger));
        assertTrue(PartyRelations.cannotAttack(a, ally));
        assertFalse(PartyRelations.cannotAttack(stranger, a));
    }

    @Test
    void bowHits() {
        class_1665 arrow = new class_1665();
        OrbProjectileEntity orb = new OrbProjectileEntity();
        assertFalse(mate.method_5643(new class_1282(arrow, a), 5));
        assertFalse(a.method_5643(new class_1282(orb, stranger), 5));
        assertTrue(a.method_5643(new class_1282(mate, mate), 5));
        assertTrue(stranger.method_5643(new class_1282(orb, a), 5));
    }

    @Test
    void targeting() {
        assertFalse(CombatTargeting.checkFriendlyFire(mate, a));
        assertFalse(CombatTargeting.checkFriendlyFire(stranger, a));
        assertTrue(CombatTargeting.checkFriendlyFire(a, stranger));
    }

    @Test
    void supportSkipsClaimProtectedStrangers() {
        stranger.chunkX = 1;
        // Once stranger is inside a's claim it does not count as friendly even to itself, yet a
        // shared team name still makes it friendly to mate.
        assertFalse(CombatTargeting.isFriendlyTo(stranger, stranger));
        stranger.team = mate.team = "red";
        assertTrue(CombatTargeting.isFriendlyTo(stranger, mate));
    }

    @Test
    void abilityDamage() {
        class_1676 snowball = new class_1676();
        snowball.owner = mate;
        // Ability damage uses the snowball as both the direct entity and the attacker, and the
        // expected refusal follows its owner, a's party mate.
        assertFalse(CombatTargeting.applyDamage(null, snowball, a, 5, true, false));
        assertFalse(CombatTargeting.applyDamage(null, stranger, a, 5, true, false));
        assertTrue(CombatTargeting.applyDamage(null, snowball, stranger, 5, true, false));
    }

    @Test
    void sharedPain() {
        CosmicOrbitManager.applySharedPainDamage(null, a, new class_1282(mate, mate), 5);
        CosmicOrbitManager.applySharedPainDamage(null, a, null, 5);
        CosmicOrbitManager.applySharedPainDamage(null, stranger, new class_1282(a, a), 5);
        // A landed hit takes 5 from 20, so a ending at 15 means exactly one of its two hits
        // landed, and stranger's one hit from a landed.
        assertEquals(15, a.health);
        assertEquals(15, stranger.health);
    }
}
