/*
 * Cancels CosmicOrbitManager.applySharedPainDamage at its head when the damage source's
 * method_5529() cannot attack the victim under PartyRelations.
 */
package dev.dralatro.simplybowsopac.mixin;

import dev.dralatro.simplybowsopac.PartyRelations;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.sweenus.simplybows.world.CosmicOrbitManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CosmicOrbitManager.class, remap = false)
public abstract class CosmicOrbitMixin {
    @Inject(method = "applySharedPainDamage", at = @At("HEAD"), cancellable = true, remap = false)
    private static void preventFriendlySharedPain(class_3218 serverWorld, class_1309 victim, class_1282 damageSource, float amount, CallbackInfo ci) {
        // A null damageSource is left to the original method, and a null or non-class_3222
        // attacker never cancels.
        if (damageSource != null && PartyRelations.cannotAttack(victim, damageSource.method_5529())) ci.cancel();
    }
}
