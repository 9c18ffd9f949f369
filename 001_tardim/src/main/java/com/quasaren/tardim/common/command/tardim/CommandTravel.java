package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.common.data.DimensionMapReloadListener;
import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.common.item.ItemTardim;
import com.quasaren.tardim.main.Config;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * One command both takes off and lands. If the TARDIM is landed, it takes off. If it is in flight,
 * it lands at the travel location.
 */
public class CommandTravel extends CommandTardimBase
{
    @Override
    public void execute(String[] args, PlayerEntity player, BlockPos pos, CommandSource source)
    {
        TardimData data = TardimManager.getFromPos(pos);
        if (data != null)
        {
            if(data.hasPermission(player))
            {
                // With fewer than three arguments the target position is kept. A bad number sends
                // a failure but the rest of the command still runs.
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
                // Every argument from the fourth on is joined with spaces into a dimension name.
                // It is title-cased and looked up in DIMENSION_MAP. A name missing from the map is
                // used as a raw resource location.
                if(args.length >= 4)
                {
                    String dimension = "";
                    for(int i = 3; i < args.length; i++)
                    {
                        dimension += args[i].toString()+(i == args.length-1 ? "" : " ");
                    }
                    dimension = DimensionMapReloadListener.toTitleCase(dimension);
                    String key = dimension;

                    if(TardimManager.DIMENSION_MAP.containsKey(dimension))
                    {
                        key = TardimManager.DIMENSION_MAP.get(dimension);
                    }
                    // Checked first, so the new ResourceLocation below is built only from a valid
                    // path.
                    if (!isValidPath(key))
                    {
                        sendResponse(player,"Invalid dimension, defaulting to current", ResponseType.FAIL, source);
                    }
                    else
                    {
                        RegistryKey<World> registryKey = RegistryKey.func_240903_a_(Registry.field_239700_af_, new ResourceLocation(key));

                        // Only a key for which the server returns a level is accepted. Otherwise
                        // the dimension is left unchanged.
                        if(player.func_184102_h().func_71218_a(registryKey) != null)
                        {
                            if(data.getTravelLocation() == null)
                            {
                                data.setTravelLocation(new TardimData.Location(data.getCurrentLocation().getPos(), registryKey));
                            }else{
                                data.setTravelLocation(data.getTravelLocation().setLocation(registryKey));
                            }
                        }else{
                            sendResponse(player,"Invalid dimension, defaulting to current", ResponseType.FAIL, source);
                        }
                    }
                }
                if(data.isInFlight())
                {
                    // Landing is refused until more than 10 seconds after takeoff. For example,
                    // with a flight entered at 1000, landing works once the current time in
                    // seconds passes 1010.
                    if(data.getTimeEnteredFlight() < System.currentTimeMillis()/1000L - 10L)
                    {
                        TardimData.Location loc = data.getTravelLocation();
                        ServerWorld level = player.func_184102_h().func_71218_a(loc.getLevel());

                        //First try loading chunk where we want to land
                        level.func_217349_x(loc.getPos());

                        BlockPos landingPosButBetter = getLandingPosition(level, loc.getPos());
                        boolean recalc = false;

                        // Fuel is priced on the requested position, not the adjusted landing spot.
                        // It is only deducted after a successful landing.
                        double fuel = data.calculateFuelForJourney(player.func_184102_h().func_71218_a(data.getCurrentLocation().getLevel()), level, data.getCurrentLocation().getPos(), loc.getPos());
                        if(data.getFuel() >= fuel)
                        {
                            //Re run to find better pos
                            //Trys to find new positions using default calculated landing position, runs up to 32 times looking for spot
                            for(int jj = 0; jj < 32; jj++)
                            {
                                // Each retry offsets x and z by up to 9 blocks, in either
                                // direction, from the latest candidate. The search therefore
                                // drifts rather than circling the target.
                                if(!Block.func_220064_c(level, landingPosButBetter.func_177977_b()))
                                {
                                    BlockPos pos2 = landingPosButBetter.func_177982_a((level.field_73012_v.nextInt(10) * (level.field_73012_v.nextBoolean() ? 1 : -1)), 0, (level.field_73012_v.nextInt(10) * (level.field_73012_v.nextBoolean() ? 1 : -1)));
                                    landingPosButBetter = getLandingPosition(level, pos2);
                                    if(Block.func_220064_c(level, landingPosButBetter.func_177977_b()))
                                    {
                                        recalc = true;
                                        break;
                                    }
                                }
                            }

                            //If didn't find shallow recheck, check up to 30 blocks away
                            if(!recalc)
                            {
                                // Same search as above, with offsets of up to 29 blocks.
                                for(int jj = 0; jj < 32; jj++)
                                {
                                    if(!Block.func_220064_c(level, landingPosButBetter.func_177977_b()))
                                    {
                                        BlockPos pos2 = landingPosButBetter.func_177982_a((level.field_73012_v.nextInt(30) * (level.field_73012_v.nextBoolean() ? 1 : -1)), 0, (level.field_73012_v.nextInt(30) * (level.field_73012_v.nextBoolean() ? 1 : -1)));
                                        landingPosButBetter = getLandingPosition(level, pos2);
                                        if(Block.func_220064_c(level, landingPosButBetter.func_177977_b()))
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
                                for(int jj = 0; jj < 32; jj++)
                                {
                                    if(!Block.func_220064_c(level, landingPosButBetter.func_177977_b()))
                                    {
                                        BlockPos pos2 = landingPosButBetter.func_177982_a((level.field_73012_v.nextInt(30) * (level.field_73012_v.nextBoolean() ? 1 : -1)), 0, (level.field_73012_v.nextInt(30) * (level.field_73012_v.nextBoolean() ? 1 : -1)));
                                        landingPosButBetter = getLandingPosition(level, pos2);
                                        if(Block.func_220064_c(level, landingPosButBetter.func_177977_b()))
                                        {
                                            recalc = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            // Checked once more because all three passes can run out without
                            // success.
                            if(Block.func_220064_c(level, landingPosButBetter.func_177977_b()))
                            {
                                // The position is written before the validity check. On abort the
                                // travel location already holds it but is not saved here.
                                loc.setPosition(landingPosButBetter.func_177958_n(), landingPosButBetter.func_177956_o(), landingPosButBetter.func_177952_p());
                                //Checks if spaces around are available for user/TARDIM
                                if(Tardim.isPosValid(level, loc.getPos()))
                                {
                                    // Order: build the exterior, make the destination current,
                                    // clear travel, end the flight, subtract fuel, then save.
                                    ItemTardim.buildTardim(level, loc.getPos(), data.getTravelLocation().getFacing(), data.getId());
                                    data.setCurrentLocation(data.getTravelLocation());
                                    data.setTravelLocation(null);
                                    data.setInFlight(false);
                                    data.addFuel(-fuel);
                                    data.save();
                                    // recalc is true only when a retry moved the landing spot. The
                                    // landing sound then plays at pos, not at the landing spot.
                                    if(!recalc)
                                    {
                                        sendResponse(player, "TARDIM is landing", ResponseType.COMPLETE, source);
                                    }else{
                                        sendResponse(player, "Landing recalculated due to obstruction", ResponseType.INFO, source);
                                        sendResponse(player, "TARDIM is landing", ResponseType.COMPLETE, source);
                                    }
                                    //Play landing sound
                                    player.field_70170_p.func_184133_a(null, pos, TRDSounds.TARDIM_LANDING.get(), SoundCategory.AMBIENT, 1.0F, 1.0F);
                                    return;
                                }
                                else
                                {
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
                    // Takeoff removes the exterior at the current location, always passing NORTH
                    // as the facing.
                    TardimData.Location loc = data.getCurrentLocation();
                    ServerWorld level = player.func_184102_h().func_71218_a(loc.getLevel());
                    ItemTardim.destroyTardim(level, loc.getPos(), Direction.NORTH);

                    data.setInFlight(true);
                    if(data.getTravelLocation() == null)
                    {
                        // With no destination set, a later landing aims back at the current
                        // location.
                        data.setTravelLocation(data.getCurrentLocation());
                    }
                    // Starts the 10 second wait checked before landing.
                    data.setTimeEnteredFlight();
                    data.save();
                    sendResponse(player, "TARDIM is taking off", ResponseType.COMPLETE, source);
                    //Play takeoff sound
                    player.field_70170_p.func_184133_a(null, pos, TRDSounds.TARDIM_TAKEOFF.get(), SoundCategory.AMBIENT, 1.0F, 1.0F);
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
     * Finds the nearest block to land on, above or below pos, and returns the spot one block above
     * it. A tie goes to the lower block. If neither is found, the result is pos raised by one.
     */
    public static BlockPos getLandingPosition(World worldIn, BlockPos pos) {

        int y = pos.func_177956_o();
        BlockPos downPos = null;
        BlockPos upPos = null;
        // Scans down from y-1 to y=1. For y=64, this checks 63 down to 1.
        for (int i = 1; i < y; i++) {
            BlockPos pos2 = pos.func_177982_a(0, -i, 0);
            if (canLandOnBlock(worldIn, pos2)) {
                downPos = new BlockPos(pos2.func_177958_n(), pos2.func_177956_o(), pos.func_177952_p());
                break;
            }
        }

        // The upper limit is the level's value minus 3, or 125 when the nether-height option is
        // set.
        int worldHeight = worldIn.func_217301_I()-3;

        if (Config.INSTANCE.shouldUseNetherHeight()) {
            worldHeight = 125;
        }

        // Scans from y+1 up to worldHeight-1. There is no scan when worldHeight is at most y+1.
        for (int i = 1; i < worldHeight - y; i++) {
            BlockPos pos2 = pos.func_177982_a(0, i, 0);
            if (canLandOnBlock(worldIn, pos2)) {
                upPos = new BlockPos(pos2.func_177958_n(), pos2.func_177956_o(), pos.func_177952_p());
                break;
            }
        }

        // The limit itself is tried last.
        if (upPos == null)
        {
            BlockPos topPos = new BlockPos(pos.func_177958_n(), worldHeight, pos.func_177952_p());
            if (canLandOnBlock(worldIn, topPos))
            {
                upPos = new BlockPos(topPos.func_177958_n(), topPos.func_177956_o(), topPos.func_177952_p());
            }
        }

        BlockPos use = pos;
        if (downPos == null && upPos != null)
        {
            use = upPos;
        }
        if (downPos != null && upPos == null)
        {
            use = downPos;
        }
        if (downPos != null && upPos != null)
        {
            double distanceUp = pos.func_177951_i(upPos);
            double distanceDown = pos.func_177951_i(downPos);
            if (distanceDown <= distanceUp)
            {
                use = downPos;
            }
            else
            {
                use = upPos;
            }
        }

        // Raised by one so the TARDIM stands on the chosen block.
        return new BlockPos(use.func_177958_n(), use.func_177956_o() + 1, use.func_177952_p());
    }

    /**
     * The block must pass the check, and the space above it must pass Tardim.isPosValid.
     */
    public static boolean canLandOnBlock(World blockreader, BlockPos pos) {
        return Block.func_220064_c(blockreader, pos) && Tardim.isPosValid(blockreader, pos.func_177984_a());
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }

    public static boolean isValidPath(String path)
    {
        return ResourceLocation.func_217855_b(path);
    }
}
