/*
 * Moves living to destinationPos in the world that destinationType names, centring it on the block
 * in x and z and turning it to yRot. A class_3222 is moved by its own call; any other entity is
 * saved to a tag and rebuilt in the target world, and only after a successful rebuild is the old
 * one removed and the new one added.
 */
package com.quasaren.tardim.util.world;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class TeleportUtil {

    public static void teleportPlayer(class_1309 living, class_5321 destinationType, class_2382 destinationPos, float yRot)
    {
        // A null destinationPos makes the whole call a no-op.
        if(destinationPos != null)
        {
            class_3218 nextWorld = living.method_5682().method_3847(destinationType);

            nextWorld.method_22350(new class_2338(destinationPos)); //Force load

            if(living instanceof class_3222)
            {
                ((class_3222)living).method_14251(nextWorld, destinationPos.method_10263() + 0.5D, destinationPos.method_10264(), destinationPos.method_10260() + 0.5D, yRot, 0.0F);
            }
            else
            {
                class_2487 tag = new class_2487();
                living.method_5647(tag);
                // The saved tag needs an id for the rebuild to know the type; it is taken from the
                // key that class_7923.field_41177 holds for living's type.
                tag.method_10582("id", ((class_5321) class_7923.field_41177.method_29113(living.method_5864()).get()).method_29177().toString());

                class_1297 newEntity = class_1299.method_17842(tag, nextWorld, (entity) ->
                {
                    // For destinationPos (10, 64, -3) this places the entity at (10.5, 64, -2.5);
                    // pitch is kept from the rebuilt entity rather than reset.
                    entity.method_5641(destinationPos.method_10263() + 0.5D, destinationPos.method_10264(), destinationPos.method_10260() + 0.5D, yRot, entity.method_36455());
                    return entity;
                });

                if(newEntity != null) {

                    living.method_5650(class_1297.class_5529.field_27002);
                    nextWorld.method_8649(newEntity);
                }
            }
        }
    }
}
