/*
 * Handles the travel command, which flips a TARDIM between flight and landed each time it runs.
 * When it is not in flight, it removes the exterior, marks it in flight and stamps the time. When
 * it is in flight and more than ten seconds have passed, it searches for a landing spot, charges
 * fuel and rebuilds the exterior at the target. Optional arguments set the target first: three
 * integers for x, y, z, and any further words naming a dimension. The TardimData found from the
 * command's position carries all state between calls: target and current location, flight flag,
 * flight time and fuel.
 */
package com.quasaren.common.command.tardim;

import com.quasaren.common.data.DimensionMapReloadListener;
import com.quasaren.common.init.TRDSounds;
import com.quasaren.common.init.TardimRegistry;
import com.quasaren.common.item.ItemTardim;
import com.quasaren.main.Config;
import com.quasaren.main.Tardim;
import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class CommandTravel extends CommandTardimBase {

    @Override
    public String getCommandName() {
        return "travel";
    }

    @Override
    public String getUsage() {
        return "/travel (x, y, z) (dimension)";
    }

    @Override
    public void execute(String[] args, Player player, BlockPos pos, CommandSource source) {
        // Data is looked up by the command's block position; when none is found the command
        // returns without any response.
        TardimData data = TardimManager.getFromPos(pos);
        if(data != null) {
            if(data.hasPermission(player)) {
                // All three numbers are parsed before the travel location is touched, so a bad
                // number leaves any existing target unchanged. With fewer than three arguments the
                // target position is left as it is.
                if(args.length >= 3) {
                    try {
                        int x = Integer.parseInt(args[0]);
                        int y = Integer.parseInt(args[1]);
                        int z = Integer.parseInt(args[2]);
                        // A missing target is seeded as a copy of the current location, so the new
                        // coordinates keep the current dimension.
                        if(data.getTravelLocation() == null)
                            data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                        data.getTravelLocation().setPosition(x, y, z);
                    } catch (Exception e) {
                        sendResponse(player, "Invalid coordinates, defaulting to current", ResponseType.FAIL, source);
                    }
                }
                // Every word from the fourth on is joined with single spaces, so the arguments 10
                // 64 -5 the nether give the dimension text "the nether".
                if(args.length >= 4) {
                    String dimension = "";
                    for(int i = 3; i < args.length; i++) {
                        dimension += args[i] + (i == args.length - 1 ? "" : " ");
                    }
                    String key = dimension;
                    // The title-cased form is looked up in DIMENSION_MAP. On a hit the mapped id
                    // becomes the key; otherwise the raw joined text is used as the key.
                    dimension = DimensionMapReloadListener.toTitleCase(dimension);
                    if(TardimManager.DIMENSION_MAP.containsKey(dimension)) {
                        key = TardimManager.DIMENSION_MAP.get(dimension);
                    } else {
                        dimension = dimension.toLowerCase();
                    }
                    if(!isValidPath(key)) {
                        sendResponse(player, "Invalid dimension, defaulting to current", ResponseType.FAIL, source);
                    } else {
                        ResourceKey resourceKey = ResourceKey.m_135785_(Registries.f_256862_, new ResourceLocation(key));
                        // The dimension is applied only when the server has a level for the key;
                        // otherwise the target's dimension stays as it was.
                        if(player.m_20194_().m_129880_(resourceKey) != null) {
                            if(data.getTravelLocation() == null) {
                                // With no target yet, the current position is paired with the new
                                // dimension.
                                data.setTravelLocation(new TardimData.Location(data.getCurrentLocation().getPos(), resourceKey));
                            } else {
                                data.setTravelLocation(data.getTravelLocation().setLocation(resourceKey));
                            }
                        } else {
                            sendResponse(player, "Invalid dimension, defaulting to current", ResponseType.FAIL, source);
                        }
                    }
                }
                if(data.isInFlight()) {
                    // Landing needs more than ten whole seconds since take-off. If flight began at
                    // 1000 s, a run at 1010 s is refused and one at 1011 s proceeds.
                    if(data.getTimeEnteredFlight() < (System.currentTimeMillis() / 1000L) - 10) {
                        // land
                        TardimData.Location loc = data.getTravelLocation();
                        ServerLevel level = player.m_20194_().m_129880_(loc.getLevel());
                        level.m_46865_(loc.getPos());
                        BlockPos landingPosButBetter = getLandingPosition(level, loc.getPos());
                        boolean recalc = false;
                        // Fuel is measured from the current level and position to the target and
                        // checked before any search, so a short tank leaves the TARDIM in flight
                        // with nothing changed.
                        double fuel = data.calculateFuelForJourney(player.m_20194_().m_129880_(data.getCurrentLocation().getLevel()), level, data.getCurrentLocation().getPos(), loc.getPos());
                        if (data.getFuel() >= fuel) {
                            // Up to three rounds of 32 tries move the spot sideways while the
                            // block tested through m_7495_ fails m_49936_. The first round draws x
                            // and z offsets with bound 10 and the later two with bound 30, each
                            // with a random sign. Offsets are added to the latest candidate, so
                            // tries wander rather than circle the target. The first success sets
                            // recalc and ends the search; if the first candidate already passes,
                            // no round moves it.
                            for (int i = 0; i < 32; i++) {
                                if (!Block.m_49936_(level, landingPosButBetter.m_7495_())) {
                                    BlockPos pos2 = landingPosButBetter.m_7918_(level.f_46441_.m_188503_(10) * (level.f_46441_.m_188499_() ? 1 : -1), 0, level.f_46441_.m_188503_(10) * (level.f_46441_.m_188499_() ? 1 : -1));
                                    landingPosButBetter = getLandingPosition(level, pos2);
                                    if (Block.m_49936_(level, landingPosButBetter.m_7495_())) {
                                        recalc = true;
                                        break;
                                    }
                                }
                            }
                            // The second and third rounds run only when no earlier try succeeded.
                            if (!recalc) {
                                for (int i = 0; i < 32; i++) {
                                    if (!Block.m_49936_(level, landingPosButBetter.m_7495_())) {
                                        BlockPos pos2 = landingPosButBetter.m_7918_(level.f_46441_.m_188503_(30) * (level.f_46441_.m_188499_() ? 1 : -1), 0, level.f_46441_.m_188503_(30) * (level.f_46441_.m_188499_() ? 1 : -1));
                                        landingPosButBetter = getLandingPosition(level, pos2);
                                        if (Block.m_49936_(level, landingPosButBetter.m_7495_())) {
                                            recalc = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!recalc) {
                                for (int i = 0; i < 32; i++) {
                                    if (!Block.m_49936_(level, landingPosButBetter.m_7495_())) {
                                        BlockPos pos2 = landingPosButBetter.m_7918_(level.f_46441_.m_188503_(30) * (level.f_46441_.m_188499_() ? 1 : -1), 0, level.f_46441_.m_188503_(30) * (level.f_46441_.m_188499_() ? 1 : -1));
                                        landingPosButBetter = getLandingPosition(level, pos2);
                                        if (Block.m_49936_(level, landingPosButBetter.m_7495_())) {
                                            recalc = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // The final candidate is checked once more, since all 96 tries may
                            // have failed.
                            if (Block.m_49936_(level, landingPosButBetter.m_7495_())) {
                                // loc is the same object as the travel location, so this also
                                // moves the stored target, which becomes the current location
                                // below.
                                loc.setPosition(landingPosButBetter.m_123341_(), landingPosButBetter.m_123342_(), landingPosButBetter.m_123343_());
                                if (Tardim.isPosValid(level, loc.getPos())) {
                                    TardimRegistry.TardimBuilder builder = TardimRegistry.getTardimBuilder(data.getTardimID());
                                    builder.buildTardim(level, loc.getPos(), data.getTravelLocation().getFacing(), data.getId());
                                    // State is committed only after the exterior is built: the
                                    // target becomes current, the target is cleared, flight ends
                                    // and fuel is subtracted, then everything is saved.
                                    data.setCurrentLocation(data.getTravelLocation());
                                    data.setTravelLocation(null);
                                    data.setInFlight(false);
                                    data.addFuel(-fuel);
                                    data.save();
                                    if (!recalc) {
                                        sendResponse(player, "TARDIM is landing", ResponseType.COMPLETE, source);
                                    } else {
                                        sendResponse(player, "Landing recalculated due to obstruction", ResponseType.INFO, source);
                                        sendResponse(player, "TARDIM is landing", ResponseType.COMPLETE, source);
                                    }
                                    // The sound plays at the command's position in the player's
                                    // level, not at the landing site.
                                    player.m_20193_().m_5594_(null, pos, TRDSounds.TARDIM_LANDING.get(), SoundSource.AMBIENT, 1, 1);
                                } else {
                                    sendResponse(player, "TARDIM landing obstructed. Aborting...", ResponseType.FAIL, source);
                                }
                            } else {
                                sendResponse(player, "TARDIM landing obstructed. Aborting...", ResponseType.FAIL, source);
                            }
                        } else {
                            sendResponse(player, "Not enough fuel for journey", ResponseType.FAIL, source);
                        }
                    } else {
                        sendResponse(player, "TARDIM is still taking off", ResponseType.FAIL, source);
                    }
                } else {
                    // remove
                    TardimData.Location loc = data.getCurrentLocation();
                    ServerLevel level = player.m_20194_().m_129880_(loc.getLevel());
                    ItemTardim.destroyTardim(level, loc.getPos(), Direction.NORTH);

                    data.setInFlight(true);
                    // A missing target defaults to a copy of the current location, so a later
                    // landing has a target even when no arguments were given.
                    if(data.getTravelLocation() == null) data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                    data.setTimeEnteredFlight();
                    data.save();
                    sendResponse(player, "TARDIM is taking off", ResponseType.COMPLETE, source);
                    player.m_20193_().m_5594_(null, pos, TRDSounds.TARDIM_TAKEOFF.get(), SoundSource.AMBIENT, 1, 1);
                }
            } else {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }
    /**
     * Picks the landable block in pos's column closest to pos, searching both down and up, and
     * returns the position one above it.
     */
    public static BlockPos getLandingPosition(Level worldIn, BlockPos pos)
    {
        int y = pos.m_123342_();

        BlockPos downPos = null;
        BlockPos upPos = null;

        // Scans downward from one below pos. If pos is at y 64 and m_141937_ gives -64, i runs
        // from 1 to 127, reaching y -63.
        for(int i = 1; i < y - worldIn.m_141937_(); i++)
        {
            BlockPos pos2 = pos.m_7918_(0, -i, 0);
            if(canLandOnBlock(worldIn, pos2))
            {
                downPos = new BlockPos(pos2.m_123341_(), pos2.m_123342_(), pos.m_123343_());
                break;
            }
        }

        // The upward ceiling is m_141928_ minus 3, or a fixed 125 when the config asks for nether
        // height. If y is already at or above the ceiling, the upward loop does nothing.
        int worldHeight = worldIn.m_141928_() - 3;

        if(Config.INSTANCE.shouldUseNetherHeight()) worldHeight = 125;

        for(int i = 1; i < worldHeight - y; i++)
        {
            BlockPos pos2 = pos.m_7918_(0, i, 0);
            if(canLandOnBlock(worldIn, pos2))
            {
                upPos = new BlockPos(pos2.m_123341_(), pos2.m_123342_(), pos.m_123343_());
                break;
            }
        }

        // With no upward hit, the ceiling block itself is tried as the last upward candidate.
        if(upPos == null)
        {
            BlockPos topPos = new BlockPos(pos.m_123341_(), worldHeight, pos.m_123343_());
            if(canLandOnBlock(worldIn, topPos)) upPos = new BlockPos(topPos.m_123341_(), topPos.m_123342_(), topPos.m_123343_());
        }

        BlockPos use = pos;

        if(downPos == null && upPos != null) use = upPos;
        if(downPos != null && upPos == null) use = downPos;
        // When both directions hit, the smaller m_123331_ value to pos wins, and a tie goes to the
        // lower block.
        if(downPos != null && upPos != null) {
            double distanceUp = pos.m_123331_(upPos);
            double distanceDown = pos.m_123331_(downPos);
            if(distanceDown <= distanceUp) use = downPos;
            else use = upPos;
        }
        // The result is one above the chosen block, or one above pos when nothing was found; a
        // landable block at y 60 gives y 61.
        return new BlockPos(use.m_123341_(), use.m_123342_() + 1, use.m_123343_());
    }

    /**
     * A block counts as landable when it passes m_49936_ and the position from m_7494_ passes
     * Tardim.isPosValid.
     */
    public static boolean canLandOnBlock(Level world, BlockPos pos)
    {
        return Block.m_49936_(world, pos) && Tardim.isPosValid(world, pos.m_7494_());
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }

    /**
     * Screens the dimension key with ResourceLocation.m_135830_ before a ResourceLocation is built
     * from it.
     */
    public static boolean isValidPath(String path) {
        return ResourceLocation.m_135830_(path);
    }

}
