/*
 * Mixin on MinecraftServer that calls Tardim.initReloads at the start of method_3735. It passes in
 * the class_3300 that the shadowed method_34864 returns.
 */
package com.quasaren.tardim.mixin;

import com.quasaren.tardim.main.Tardim;

import net.minecraft.class_3300;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ServerMixin {
    /**
     * The HEAD injection point makes initReloads run before any of method_3735's own body.
     */
    @Inject(at = @At("HEAD"), method = "method_3735()V")
    public void init(CallbackInfo info) {
        Tardim.initReloads(this.method_34864());
    }

    @Shadow public class_3300 method_34864() {
        return null;
    }
}
