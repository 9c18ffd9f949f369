/*
 * Runs the two-stage travel command for the TARDIM found at pos. Optional arguments first set
 * target coordinates and a dimension on the travel location. A grounded TARDIM is then passed to
 * destroyTardim and marked in flight with a timestamp. A later call, made more than ten seconds
 * after takeoff, checks fuel, searches for a landing spot with getLandingPosition and
 * canLandOnBlock, rebuilds the TARDIM there and clears the flight state. Missing data for pos
 * produces no reply.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.common.data.DimensionMapReloadListener;
import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.common.init.TardimRegistry;
import com.quasaren.tardim.common.item.ItemTardim;
import com.quasaren.tardim.main.Config;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class CommandTravel extends CommandTardimBase
{
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source)
    {
        TardimData data = TardimManager.getFromPos(pos);
        if (data != null)
        {
            if(data.hasPermission(player))
            {
                // Coordinates are read only when at least three arguments exist. All three are
                // parsed before anything is set, so one bad value, e.g. "10 abc 5", changes
                // nothing.
                if(args.length >= 3)
                {
                    try
                    {
                        int x = Integer.parseInt(args[0]);
                        int y = Integer.parseInt(args[1]);
                        int z = Integer.parseInt(args[2]);
                        if(data.getTravelLocation() == null)
                        {
                            data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                        }
                        data.getTravelLocation().setPosition(x, y, z);
                    }
                    catch (Exception e)
                    {
                        sendResponse(player,"Invalid coordinates, defaulting to current", ResponseType.FAIL, source);
                    }
                }
                // Everything from the fourth argument on is joined with single spaces into one
                // name, e.g. "0 64 0 the end" gives "the end".
                if(args.length >= 4)
                {
                    String dimension = "";
                    for(int i = 3; i < args.length; i++)
                    {
                        dimension += args[i].toString()+(i == args.length-1 ? "" : " ");
                    }
                    // key keeps the raw joined text as the fallback. The title-cased form is used
                    // only to look up DIMENSION_MAP, whose value replaces key when an entry
                    // exists.
                    String key = dimension;
                    dimension = DimensionMapReloadListener.toTitleCase(dimension);

                    if(TardimManager.DIMENSION_MAP.containsKey(dimension))
                    {
                        key = TardimManager.DIMENSION_MAP.get(dimension);
                    }
                    // Only text that passes isValidIdentifier becomes a registry key; otherwise
                    // the dimension of the travel location is left as it was.
                    if (!isValidIdentifier(key))
                    {
                        sendResponse(player,"Invalid dimension, defaulting to current", ResponseType.FAIL, source);
                    }
                    else
                    {
                        class_5321<class_1937> registryKey = class_5321.method_29179(class_7924.field_41223, new class_2960(key));

                        // The key must also resolve through the server's method_3847; a key that
                        // doesn't resolve is rejected with the same message.
                        if(player.method_5682().method_3847(registryKey) != null)
                        {
                            if(data.getTravelLocation() == null)
                            {
                                // With no travel location yet, the current position is kept and
                                // only the dimension comes from the new key. Otherwise the value
                                // returned by setLocation replaces the stored location.
                                data.setTravelLocation(new TardimData.Location(data.getCurrentLocation().getPos(), registryKey));
                            }else{
                                data.setTravelLocation(data.getTravelLocation().setLocation(registryKey));
                            }
                        }else{
                            sendResponse(player,"Invalid dimension, defaulting to current", ResponseType.FAIL, source);
                        }
                    }
                }
                // When the TARDIM is in flight this call is a landing attempt; otherwise it is a
                // takeoff.
                if(data.isInFlight())
                {
                    // Landing is refused until the stored entry time is below the current second
                    // minus 10. For example, an entry time of 1000 is refused at 1010 and allowed
                    // at 1011.
                    if(data.getTimeEnteredFlight() < System.currentTimeMillis()/1000L - 10L)
                    {
                        // loc is the travel location object itself, so the setPosition call below
                        // changes it even if the landing then aborts.
                        TardimData.Location loc = data.getTravelLocation();
                        class_3218 level = player.method_5682().method_3847(loc.getLevel());

                        //First try loading chunk where we want to land
                        level.method_22350(loc.getPos());

                        class_2338 landingPosButBetter = getLandingPosition(level, loc.getPos());
                        boolean recalc = false;

                        // Fuel is computed from the original target before any search, but it is
                        // only deducted after a successful build.
                        double fuel = data.calculateFuelForJourney(player.method_5682().method_3847(data.getCurrentLocation().getLevel()), level, data.getCurrentLocation().getPos(), loc.getPos());
                        if(data.getFuel() >= fuel)
                        {
                            //Re run to find better pos
                            //Trys to find new positions using default calculated landing position, runs up to 32 times looking for spot
                            for(int jj = 0; jj < 32; jj++)
                            {
                                // A pass moves the candidate only while the method_16361 check on
                                // landingPosButBetter.method_10074() fails. Each move shifts x and
                                // z by method_43048(10), with signs from method_43056, and reruns
                                // getLandingPosition. Moves compound, since each one starts from
                                // the last candidate. If the first candidate already passes,
                                // nothing moves and recalc stays false.
                                if(!class_2248.method_16361(level, landingPosButBetter.method_10074()))
                                {
                                    class_2338 pos2 = landingPosButBetter.method_10069((level.field_9229.method_43048(10) * (level.field_9229.method_43056() ? 1 : -1)), 0, (level.field_9229.method_43048(10) * (level.field_9229.method_43056() ? 1 : -1)));
                                    landingPosButBetter = getLandingPosition(level, pos2);
                                    if(class_2248.method_16361(level, landingPosButBetter.method_10074()))
                                    {
                                        recalc = true;
                                        break;
                                    }
                                }
                            }

                            //If didn't find shallow recheck, check up to 30 blocks away
                            if(!recalc)
                            {
                                // Repeats the search with a bound of 30 per axis, starting from
                                // wherever the first pass left the candidate.
                                for(int jj = 0; jj < 32; jj++)
                                {
                                    if(!class_2248.method_16361(level, landingPosButBetter.method_10074()))
                                    {
                                        class_2338 pos2 = landingPosButBetter.method_10069((level.field_9229.method_43048(30) * (level.field_9229.method_43056() ? 1 : -1)), 0, (level.field_9229.method_43048(30) * (level.field_9229.method_43056() ? 1 : -1)));
                                        landingPosButBetter = getLandingPosition(level, pos2);
                                        if(class_2248.method_16361(level, landingPosButBetter.method_10074()))
                                        {
                                            recalc = true;
                                            break;
                                        }
                                    }
                                }
                            }


                            //If still nothing found, check up to 30 blocks away once more
                            if(!recalc)
                            {
                                // A third pass with the same bound of 30 continues from the second
                                // pass's last candidate, for up to 96 attempts in all.
                                for(int jj = 0; jj < 32; jj++)
                                {
                                    if(!class_2248.method_16361(level, landingPosButBetter.method_10074()))
                                    {
                                        class_2338 pos2 = landingPosButBetter.method_10069((level.field_9229.method_43048(30) * (level.field_9229.method_43056() ? 1 : -1)), 0, (level.field_9229.method_43048(30) * (level.field_9229.method_43056() ? 1 : -1)));
                                        landingPosButBetter = getLandingPosition(level, pos2);
                                        if(class_2248.method_16361(level, landingPosButBetter.method_10074()))
                                        {
                                            recalc = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            // The final candidate is checked again because all three passes can
                            // end without a match; recalc only records whether a pass moved to
                            // one.
                            if(class_2248.method_16361(level, landingPosButBetter.method_10074()))
                            {
                                loc.setPosition(landingPosButBetter.method_10263(), landingPosButBetter.method_10264(), landingPosButBetter.method_10260());
                                //Checks if spaces around are available for user/TARDIM
                                if(Tardim.isPosValid(level, loc.getPos()))
                                {
                                    // The builder is chosen by getTardimID and given the travel
                                    // facing. The travel location then becomes the current one and
                                    // is cleared along with the flight flag, before fuel is
                                    // deducted and the data saved.
                                    TardimRegistry.getTardimBuilder(data.getTardimID()).buildTardim(level, loc.getPos(), data.getTravelLocation().getFacing(), data.getId());
                                    data.setCurrentLocation(data.getTravelLocation());
                                    data.setTravelLocation(null);
                                    data.setInFlight(false);
                                    data.addFuel(-fuel);
                                    data.save();
                                    // The INFO line comes before the landing message only when a
                                    // search pass moved the spot.
                                    if(!recalc)
                                    {
                                        sendResponse(player, "TARDIM is landing", ResponseType.COMPLETE, source);
                                    }else{
                                        sendResponse(player, "Landing recalculated due to obstruction", ResponseType.INFO, source);
                                        sendResponse(player, "TARDIM is landing", ResponseType.COMPLETE, source);
                                    }
                                    //Play landing sound
                                    player.method_37908().method_8396(null, pos, TRDSounds.TARDIM_LANDING, class_3419.field_15256, 1.0F, 1.0F);
                                    return;
                                }
                                else
                                {
                                    // Aborting leaves the TARDIM in flight with its fuel
                                    // untouched, so a later call can retry the landing.
                                    sendResponse(player, "TARDIM landing obstructed. Aborting...", ResponseType.FAIL, source);
                                    return;
                                }
                            }
                            else
                            {
                                sendResponse(player, "TARDIM landing obstructed. Aborting...", ResponseType.FAIL, source);
                                return;
                            }
                        }else{
                            sendResponse(player, "Not enough fuel for journey", ResponseType.FAIL, source);
                        }
                    }else{
                        sendResponse(player, "TARDIM is still taking off", ResponseType.FAIL, source);
                    }
                }else{
                    // Takeoff calls ItemTardim.destroyTardim at the current location with
                    // class_2350.field_11043, before setting the flight flag and timestamp.
                    TardimData.Location loc = data.getCurrentLocation();
                    class_3218 level = player.method_5682().method_3847(loc.getLevel());
                    ItemTardim.destroyTardim(level, loc.getPos(), class_2350.field_11043);

                    data.setInFlight(true);
                    // This guarantees a travel location exists, because the landing branch reads
                    // it without a null check.
                    if(data.getTravelLocation() == null)
                    {
                        data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                    }
                    data.setTimeEnteredFlight();
                    data.save();
                    sendResponse(player, "TARDIM is taking off", ResponseType.COMPLETE, source);
                    //Play takeoff sound
                    player.method_37908().method_8396(null, pos, TRDSounds.TARDIM_TAKEOFF, class_3419.field_15256, 1.0F, 1.0F);
                }

            }
            else
            {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "travel";
    }

    @Override
    public String getUsage() {
        return "/travel (x, y, z) (dimension)";
    }

    /**
     * Looks along the column through pos for the nearest block accepted by canLandOnBlock, both
     * below and above, and returns the spot one above it.
     */
    public static class_2338 getLandingPosition(class_1937 worldIn, class_2338 pos) {

        int y = pos.method_10264();
        class_2338 downPos = null;
        class_2338 upPos = null;
        // Scans down from y-1 to one above the world's bottom. For y=64 in the overworld, whose
        // bottom is -64, this checks 63 down to -63.
        for (int i = 1; i < y - worldIn.method_31607(); i++) {
            class_2338 pos2 = pos.method_10069(0, -i, 0);
            if (canLandOnBlock(worldIn, pos2)) {
                downPos = new class_2338(pos2.method_10263(), pos2.method_10264(), pos.method_10260());
                break;
            }
        }

        // The upper limit is method_31600() minus 3, or a fixed 125 when the config asks for
        // nether height. The upward scan covers y+1 to worldHeight-1, so it doesn't run when y is
        // at or above worldHeight-1.
        int worldHeight = worldIn.method_31600()-3;

        if (Config.INSTANCE.shouldUseNetherHeight()) {
            worldHeight = 125;
        }

        for (int i = 1; i < worldHeight - y; i++) {
            class_2338 pos2 = pos.method_10069(0, i, 0);
            if (canLandOnBlock(worldIn, pos2)) {
                upPos = new class_2338(pos2.method_10263(), pos2.method_10264(), pos.method_10260());
                break;
            }
        }

        // worldHeight itself lies just outside the loop's range, so it gets one separate check
        // when nothing was found above.
        if (upPos == null)
        {
            class_2338 topPos = new class_2338(pos.method_10263(), worldHeight, pos.method_10260());
            if (canLandOnBlock(worldIn, topPos))
            {
                upPos = new class_2338(topPos.method_10263(), topPos.method_10264(), topPos.method_10260());
            }
        }

        // Defaulting to pos means a column with no landable block still returns pos shifted up by
        // one.
        class_2338 use = pos;
        if (downPos == null && upPos != null)
        {
            use = upPos;
        }
        if (downPos != null && upPos == null)
        {
            use = downPos;
        }
        // When both are found, the one with the smaller method_10262 value against pos wins, and
        // ties go to downPos.
        if (downPos != null && upPos != null)
        {
            double distanceUp = pos.method_10262(upPos);
            double distanceDown = pos.method_10262(downPos);
            if (distanceDown <= distanceUp)
            {
                use = downPos;
            }
            else
            {
                use = upPos;
            }
        }

        // The +1 puts the result above the chosen block; for example, a downPos at y=65 returns
        // y=66.
        return new class_2338(use.method_10263(), use.method_10264() + 1, use.method_10260());
    }

    /**
     * A block counts only if method_16361 passes for it and Tardim.isPosValid accepts the position
     * from method_10084.
     */
    public static boolean canLandOnBlock(class_1937 world, class_2338 pos) {
        return class_2248.method_16361(world, pos) && Tardim.isPosValid(world, pos.method_10084());
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }

    /**
     * This is applied to user text before it is turned into a class_2960, and it delegates
     * entirely to class_2960.method_20207.
     */
    public static boolean isValidIdentifier(String id)
    {
        return class_2960.method_20207(id);
    }
}
