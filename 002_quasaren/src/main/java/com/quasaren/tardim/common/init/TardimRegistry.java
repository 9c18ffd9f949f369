/*
 * Keeps a static map from class_2960 ids to TardimBuilder skins, and uses a builder to place a
 * TARDIM's exterior shell in the world. Each TardimBuilder puts itself into the map when it is
 * constructed, and getTardimBuilder falls back to the DEFAULT id for unknown ids. A builder holds
 * a roof, a doors and a floor block. Its three placement methods set the same eleven block states
 * around a position and differ only in how the TileEntityTardim found there gets its id. The first
 * buildTardim, with regen false, is the only path that registers a new id, fills its TardimData
 * and generates the interior schematic.
 */
package com.quasaren.tardim.common.init;

import com.quasaren.tardim.common.block.BlockTardimDoors;
import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.common.block.BlockTardimRoof;
import com.quasaren.tardim.common.item.ItemTardim;
import com.quasaren.tardim.main.Config;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimIDMap;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityTardim;
import com.quasaren.tardim.util.math.Vec3d;
import com.quasaren.tardim.util.world.Schematic;
import com.quasaren.tardim.util.world.SchematicUtils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2756;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * All state is static, so every builder ever constructed stays reachable through TARDIMS for the
 * life of the class.
 */
public class TardimRegistry {

    /**
     * Fallback key used by getTardimBuilder; it is public and not final, so reassigning it changes
     * which entry that fallback returns.
     */
    public static class_2960 DEFAULT = new class_2960("tardim", "default");

    /**
     * Filled only by the TardimBuilder constructor and keyed by each builder's registry name; a
     * later builder with an equal id replaces the earlier one.
     */
    private static Map<class_2960, TardimBuilder> TARDIMS = new HashMap<>();

    /**
     * Returns the builder for id if present, otherwise the entry under DEFAULT; if no builder was
     * constructed with DEFAULT either, HashMap.get yields null, so callers get null rather than an
     * exception.
     */
    public static TardimBuilder getTardimBuilder(class_2960 id) {
        if(TARDIMS.containsKey(id)) {
            return TARDIMS.get(id);
        }
        return TARDIMS.get(DEFAULT);
    }

    /**
     * Hands out the live map itself, not a copy, so callers see later registrations and any change
     * they make alters what getTardimBuilder returns.
     */
    public static Map<class_2960, TardimBuilder> getRegistry() {
        return TARDIMS;
    }

    public static class TardimBuilder {
        /**
         * The id under which this builder was put into TARDIMS; the first buildTardim writes it
         * into new TardimData as the identifier.
         */
        private class_2960 registry_name;
        private class_2248 roof;
        private class_2248 doors;
        private class_2248 floor;
        private String display_name;

        /**
         * Constructing a builder registers it under id as a side effect. The blocks are not
         * checked, so every placement method needs roof, doors and floor to be non-null, because
         * it calls method_9564 on them.
         */
        public TardimBuilder(class_2960 id, String display_name, class_2248 roof, class_2248 doors, class_2248 floor) {
            this.registry_name = id;
            this.roof = roof;
            this.doors = doors;
            this.floor = floor;
            TARDIMS.put(this.registry_name, this);
            this.display_name = display_name;
        }

        public String getDisplayName() {
            return this.display_name;
        }

        public class_2248 getDoors() {
            return this.doors;
        }

        public class_2248 getFloor() {
            return this.floor;
        }

        public class_2248 getRoof() {
            return this.roof;
        }

        /**
         * Places the shell around pos and, where world.field_9236 is false, plays a sound and
         * links the TileEntityTardim at pos. With regen true the tile entity gets id 0 and nothing
         * else happens. With regen false a fresh id comes from TardimIDMap, its TardimData is
         * initialised from pos, direction and player, and the interior schematic is generated.
         */
        public void buildTardim(class_1937 world, class_2338 pos, class_2350 direction, class_1657 player, boolean regen) {
            // Every placed state carries BUILT_FACING = direction, so each part of the shell
            // records the direction it was built with; the roof goes two method_10084 steps from
            // pos and the floor at pos itself.
            ItemTardim.setBlock(world, pos.method_10084().method_10084(), roof.method_9564().method_11657(BlockTardimRoof.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos, floor.method_9564().method_11657(BlockTardimFloor.BUILT_FACING, direction));
            // The position one method_10084 step from pos is set to the default state of
            // class_2246.field_10124, overwriting whatever was there.
            ItemTardim.setBlock(world, pos.method_10084(), class_2246.field_10124.method_9564());
            // Doors go at four offsets from pos, each as a lower half (field_12607) and, one
            // method_10084 step further, an upper half (field_12609). Only the pair at
            // direction.method_10153() has FRONT true and FACING equal to direction; the other
            // three pairs have FRONT false.
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10153()), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, true).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10153()).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, true).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            // The non-front pairs take FACING from direction.method_10153() for the pair at
            // direction, and from method_10153() followed by method_10170() or method_10160() for
            // the pairs at direction.method_10170() and direction.method_10160().
            ItemTardim.setBlock(world, pos.method_10093(direction), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153()).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153()).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10170()), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10170()).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10170()).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10170()).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10160()), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10160()).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10160()).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10160()).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            // The sound, id and data work run only where world.field_9236 is false; where it is
            // true, only the blocks are set.
            if (!world.field_9236) {
                world.method_8396(null, pos, class_3417.field_14718, class_3419.field_15245, 0.5F, 1.0F);

                // The lookup runs after the floor was set at pos, so it sees whatever block entity
                // that placement left there; if that is not a TileEntityTardim, no id is assigned,
                // no data saved and no interior generated.
                class_2586 tile_entity = world.method_8321(pos);
                // With regen true the id is 0 and TardimIDMap.register() is not called, so
                // rebuilding never consumes a new id; otherwise the fresh id is stored first,
                // because the data lookup below reads it back from this field.
                if (tile_entity instanceof TileEntityTardim) {
                    ((TileEntityTardim) tile_entity).tardimID = (regen ? 0 : TardimIDMap.INSTANCE.register());

                    if (!regen) {
                        // The data is set to a landed state at pos in this world, facing
                        // direction, owned by player and tagged with this builder's registry_name,
                        // so it records which skin built it.
                        TardimData data = TardimManager.getTardim(((TileEntityTardim) tile_entity).tardimID);
                        data.setCurrentLocation(new TardimData.Location(pos, world.method_27983()));
                        data.getCurrentLocation().setFacing(direction);
                        data.setInFlight(false);
                        data.setOwner(player);
                        data.setIdentifier(registry_name);
                        data.setDoorRotation(270F);

                        // getXZForMap gives a position for the id whose x and z are scaled by
                        // getInteriorBounds() to form tardimPOS at y 0. For example, bounds 100
                        // and (2, 3) give tardimPOS (200, 0, 300).
                        class_2338 chunkPOS = TardimManager.getXZForMap(data.getId());

                        class_2338 tardimPOS = new class_2338(chunkPOS.method_10263() * Config.INSTANCE.getInteriorBounds(), 0, chunkPOS.method_10260() * Config.INSTANCE.getInteriorBounds());
                        // The door point's x is tardimPOS x plus half the bounds minus 7, its z is
                        // tardimPOS z plus half the bounds, and its y is fixed at 126; the halving
                        // uses int division. With the numbers above this gives (200 + 50 - 7, 126,
                        // 300 + 50) = (243, 126, 350).
                        data.setDoorPosition(new Vec3d(tardimPOS.method_10263() + (Config.INSTANCE.getInteriorBounds() / 2) - 7, 126, tardimPOS.method_10260() + (Config.INSTANCE.getInteriorBounds() / 2)));
                        // The data is saved before generateSchematic is called, so its fields are
                        // persisted no matter what that call then does.
                        data.save();
                        Schematic interior = Tardim.TARDIM_INTERIOR;
                        // Centres the schematic on the point half the bounds into tardimPOS on x
                        // and z, at y 128, by subtracting half of each schematic dimension (int
                        // division). For example, bounds 100, tardimPOS (200, 0, 300) and a 21 by
                        // 15 by 21 schematic give (250 - 10, 128 - 7, 350 - 10) = (240, 121, 340).
                        class_2338 pasteTo = tardimPOS.method_10069((Config.INSTANCE.getInteriorBounds() / 2), 128, (Config.INSTANCE.getInteriorBounds() / 2)).method_10069(-(interior.getSchemDimX() / 2), -(interior.getSchemDimY() / 2), -(interior.getSchemDimZ() / 2));
                        // The interior goes into the world returned by
                        // method_3847(TRDDimensions.TARDIS) on this world's method_8503(), not
                        // into the world the shell was placed in, and it uses the TARDIS
                        // generation queue.
                        SchematicUtils.generateSchematic(SchematicUtils.GenerationQueue.TARDIS, world.method_8503().method_3847(TRDDimensions.TARDIS), pasteTo, interior);
                    }
                }
            }
        }

        /**
         * Makes the same eleven block placements as above, but plays no sound, takes no new id and
         * changes no TardimData; it only writes the given id into the TileEntityTardim at pos, for
         * a TARDIM whose id the caller already holds.
         */
        public void buildTardim(class_1937 world, class_2338 pos, class_2350 direction, int id) {
            ItemTardim.setBlock(world, pos.method_10084().method_10084(), roof.method_9564().method_11657(BlockTardimRoof.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos, floor.method_9564().method_11657(BlockTardimFloor.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10084(), class_2246.field_10124.method_9564());
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10153()), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, true).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10153()).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, true).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153()).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153()).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10170()), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10170()).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10170()).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10170()).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10160()), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10160()).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10160()).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10160()).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            // The id link happens only where world.field_9236 is false, and it is skipped when the
            // block entity at pos is not a TileEntityTardim.
            if (!world.field_9236) {
                class_2586 tile_entity = world.method_8321(pos);
                if (tile_entity instanceof TileEntityTardim) {
                    ((TileEntityTardim) tile_entity).tardimID = id;
                }
            }
        }

        /**
         * Rebuilds the shell with this builder's blocks and links the TileEntityTardim at pos to
         * data's existing id; data is only read through getId() here, so this method stores
         * nothing about the new skin in data.
         */
        public void changeTardimSkin(TardimData data, class_1937 world, class_2338 pos, class_2350 direction, class_1657 player) {
            ItemTardim.setBlock(world, pos.method_10084().method_10084(), roof.method_9564().method_11657(BlockTardimRoof.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos, floor.method_9564().method_11657(BlockTardimFloor.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10084(), class_2246.field_10124.method_9564());
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10153()), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, true).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10153()).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, true).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153()).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153()).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10170()), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10170()).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10170()).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10170()).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10160()), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10160()).method_11657(BlockTardimDoors.HALF, class_2756.field_12607).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            ItemTardim.setBlock(world, pos.method_10093(direction.method_10160()).method_10084(), doors.method_9564().method_11657(BlockTardimDoors.FACING, direction.method_10153().method_10160()).method_11657(BlockTardimDoors.HALF, class_2756.field_12609).method_11657(BlockTardimDoors.FRONT, false).method_11657(BlockTardimDoors.BUILT_FACING, direction));
            // Plays the same sound as the first buildTardim, then assigns data.getId() instead of
            // registering a new id.
            if (!world.field_9236) {
                world.method_8396(null, pos, class_3417.field_14718, class_3419.field_15245, 0.5F, 1.0F);

                class_2586 tile_entity = world.method_8321(pos);
                if (tile_entity instanceof TileEntityTardim) {
                    ((TileEntityTardim) tile_entity).tardimID = data.getId();
                }
            }
        }

    }
}
