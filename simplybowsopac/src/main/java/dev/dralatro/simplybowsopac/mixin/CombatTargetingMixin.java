/*
 * Hooks three CombatTargeting methods from Simply Bows so that party and claim rules override them
 * at their heads. checkFriendlyFire and applyDamage are forced to return false whenever
 * cannotAttack holds. isFriendlyTo is forced to return false only when a claim blocks the attack
 * and the pair is otherwise unrelated. In each case the original body is skipped.
 */
package dev.dralatro.simplybowsopac.mixin;

import dev.dralatro.simplybowsopac.PartyRelations;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_3218;
import net.sweenus.simplybows.util.CombatTargeting;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CombatTargeting.class, remap = false)
public abstract class CombatTargetingMixin {
    @Inject(method = "checkFriendlyFire", at = @At("HEAD"), cancellable = true, remap = false)
    private static void preventFriendlyTargeting(class_1309 user, class_1309 potentialTarget, CallbackInfoReturnable<Boolean> cir) {
        // The arguments are swapped relative to the parameters: potentialTarget is the victim and
        // user the attacker.
        if (PartyRelations.cannotAttack(potentialTarget, user)) cir.setReturnValue(false);
    }

    @Inject(method = "isFriendlyTo", at = @At("HEAD"), cancellable = true, remap = false)
    private static void keepClaimProtectionSeparateFromFriendlySupport(class_1309 user, class_1309 target, CallbackInfoReturnable<Boolean> cir) {
        // Example: two players in unrelated parties inside a protected claim get false here. If
        // they share a party, or user.method_5722(target) holds, the original isFriendlyTo runs
        // instead.
        if (PartyRelations.isAttackBlockedByClaim(target, user)
                && !PartyRelations.areFriendly(user, target)
                && !user.method_5722(target)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "applyDamage(Lnet/minecraft/class_3218;Lnet/minecraft/class_1297;Lnet/minecraft/class_1309;FZZ)Z", at = @At("HEAD"), cancellable = true, remap = false)
    private static void preventFriendlyAbilityDamage(class_3218 world, class_1297 sourceEntity, class_1309 target, float damage,
                                                     boolean basicDamage, boolean advancedDamage, CallbackInfoReturnable<Boolean> cir) {
        // A class_1676 is judged by its method_24921() result, so a shot is attributed to its
        // owner. A null owner never blocks.
        class_1297 attacker = sourceEntity instanceof class_1676 projectile ? projectile.method_24921() : sourceEntity;
        if (PartyRelations.cannotAttack(target, attacker)) cir.setReturnValue(false);
    }
}
