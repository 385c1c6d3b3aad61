/*
 * Injects at the head of method_5643 on class_3222 and forces it to return false, skipping the
 * rest of the method. This happens when the immediate damage source is a class_1665 or a Simply
 * Bows entity, and cannotAttack holds for this player and the source's method_5529().
 */
package dev.dralatro.simplybowsopac.mixin;

import dev.dralatro.simplybowsopac.PartyRelations;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_3222.class, remap = false)
public abstract class BowDamageMixin {
    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true, remap = false)
    private void preventFriendlyArrowDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // With no immediate source there is no projectile to inspect, so the method runs
        // unchanged.
        class_1297 immediateSource = source.method_5526();
        if (immediateSource == null) return;

        // Vanilla-style arrows or any projectile entity from Simply Bows
        boolean bowProjectile = immediateSource instanceof class_1665
                || immediateSource.getClass().getName().startsWith("net.sweenus.simplybows.entity.");
        // `this` is cast through Object because the mixin does not extend class_3222. If
        // method_5529() is null, it fails the instanceof checks in PartyRelations and never
        // blocks.
        if (bowProjectile && PartyRelations.cannotAttack((class_3222) (Object) this, source.method_5529())) {
            cir.setReturnValue(false);
        }
    }
}
