/*
 * Moves a living entity to a block position in the world found by the registry key on its server.
 * Players are teleported with the given yaw and zero pitch; other entities are rebuilt in the
 * target world from saved tag data.
 */
package com.quasaren.tardim.util.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.server.ServerWorld;

public class TeleportUtil {
    public static void teleportPlayer(LivingEntity entity, RegistryKey destinationType, Vector3i destinationPos, float yRot) {
        // A null destination makes the call do nothing.
        if(destinationPos != null) {
            ServerWorld nextWorld = entity.func_184102_h().func_71218_a(destinationType);
            nextWorld.func_217349_x(new BlockPos(destinationPos));
            // Adding 0.5 to x and z centres the entity on the block, so block x 10 becomes 10.5; y
            // is used as given.
            if (entity instanceof ServerPlayerEntity) {
                ((ServerPlayerEntity)entity).func_200619_a(nextWorld, destinationPos.func_177958_n() + 0.5, (double)destinationPos.func_177956_o(), destinationPos.func_177952_p() + 0.5, yRot, 0.0F);
            }
            else {
                // Non-player entities are recreated in the target world from their saved data
                CompoundNBT mobTag = new CompoundNBT();
                entity.func_70039_c(mobTag);
                // The id tag lets the entity's type be resolved when the tag is loaded back.
                mobTag.func_74778_a("id", entity.func_200600_R().getRegistryName().toString());
                Entity mob = EntityType.func_220335_a(mobTag, nextWorld, (spawnedEntity) -> {
                    spawnedEntity.func_70012_b(destinationPos.func_177958_n() + 0.5, (double)destinationPos.func_177956_o(), destinationPos.func_177952_p() + 0.5, yRot, spawnedEntity.func_189653_aC().field_189982_i);
                    return spawnedEntity;
                });
                // The original is removed and the copy added only if creation succeeded.
                if (mob != null) {
                    entity.func_70106_y();
                    nextWorld.func_217376_c(mob);
                }
            }
        }
    }
}
