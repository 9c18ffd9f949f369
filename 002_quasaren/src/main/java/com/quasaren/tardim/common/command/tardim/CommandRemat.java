/*
 * Lands a TARDIM that has been in flight for more than ten seconds, at its travel location or,
 * when none is set, back at its current location. It prices the trip with calculateFuelForJourney
 * and searches for a spot with solid ground beneath it. It then rebuilds the exterior there
 * through the registry builder for the TARDIM's type. Last, it moves the travel location into the
 * current location, clears flight and saves. Each refusal sends a single reason and leaves fuel
 * and the flight flag untouched.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.common.init.TardimRegistry;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

public class CommandRemat extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                if (data.isInFlight()) {
                    // Time is compared in epoch seconds. For example, with flight entered at 1000,
                    // a call at 1010 gives 1000 < 1000 and is refused as still taking off; a call
                    // at 1011 gives 1000 < 1001 and proceeds.
                    if ((data.getTimeEnteredFlight() < System.currentTimeMillis() / 1000L - 10)) {
                        // With no destination set, it lands back at the current location.
                        if (data.getTravelLocation() == null) {
                            data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                        }
                        TardimData.Location loc = data.getTravelLocation();
                        class_3218 level = player.method_5682().method_3847(loc.getLevel());

                        // The cost runs from the current level and position to the target ones. A
                        // store exactly equal to the cost is enough, and it is only deducted after
                        // the exterior is built.
                        double fuel = data.calculateFuelForJourney(player.method_5682().method_3847(data.getCurrentLocation().getLevel()), level, data.getCurrentLocation().getPos(), loc.getPos());
                        if (data.getFuel() >= fuel) {
                            //Make sure the target chunk is loaded
                            level.method_22350(loc.getPos());

                            class_2338 landingPosButBetter = CommandTravel.getLandingPosition(level, loc.getPos());
                            // recalc becomes true only when a search attempt finds support. If the
                            // first landing position already has solid ground under it, all three
                            // loops leave it unchanged and recalc stays false.
                            boolean recalc = false;
                            //Try 32 times to get it right first
                            for (int jj = 0; jj < 32; jj++) {
                                // Each attempt moves from the previous candidate, not from the
                                // requested spot, so the tries form a random walk. Here the walk
                                // uses steps of up to 9 blocks on x and on z, each with a random
                                // sign, and the height comes again from getLandingPosition.
                                if (!class_2248.method_16361(level, landingPosButBetter.method_10074())) {
                                    class_2338 pos2 = landingPosButBetter.method_10069(level.field_9229.method_43048(10) * (level.field_9229.method_43056() ? 1 : -1), 0, level.field_9229.method_43048(10) * (level.field_9229.method_43056() ? 1 : -1));
                                    landingPosButBetter = CommandTravel.getLandingPosition(level, pos2);
                                    if (class_2248.method_16361(level, landingPosButBetter.method_10074())) {
                                        recalc = true;
                                        break;
                                    }
                                }
                            }

                            //Try 32 times to get it right first (but a bit further out)
                            if (!recalc) {
                                // This round runs only if the first failed. It continues from
                                // wherever round one stopped, now with steps of up to 29 blocks.
                                for (int jj = 0; jj < 32; jj++) {
                                    if (!class_2248.method_16361(level, landingPosButBetter.method_10074())) {
                                        class_2338 pos2 = landingPosButBetter.method_10069(level.field_9229.method_43048(30) * (level.field_9229.method_43056() ? 1 : -1), 0, level.field_9229.method_43048(30) * (level.field_9229.method_43056() ? 1 : -1));
                                        landingPosButBetter = CommandTravel.getLandingPosition(level, pos2);
                                        if (class_2248.method_16361(level, landingPosButBetter.method_10074())) {
                                            recalc = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            //Try 32 times to get it right first (but even further out)
                            if (!recalc) {
                                // The final round uses steps of up to 49 blocks. After up to 96
                                // failed attempts in total, the check below aborts the landing.
                                for (int jj = 0; jj < 32; jj++) {
                                    if (!class_2248.method_16361(level, landingPosButBetter.method_10074())) {
                                        class_2338 pos2 = landingPosButBetter.method_10069(level.field_9229.method_43048(50) * (level.field_9229.method_43056() ? 1 : -1), 0, level.field_9229.method_43048(50) * (level.field_9229.method_43056() ? 1 : -1));
                                        landingPosButBetter = CommandTravel.getLandingPosition(level, pos2);
                                        if (class_2248.method_16361(level, landingPosButBetter.method_10074())) {
                                            recalc = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            //If block under is solid enough
                            if (!class_2248.method_16361(level, landingPosButBetter.method_10074())) {
                                sendResponse(player, "TARDIM landing obstructed. Aborting...", ResponseType.FAIL, source);
                                return;
                            }

                            // The search result replaces the requested coordinates before the
                            // obstruction test. The level is kept.
                            loc.setPosition(landingPosButBetter.method_10263(), landingPosButBetter.method_10264(), landingPosButBetter.method_10260());


                            //Check if landing is obstructed
                            if (!Tardim.isPosValid(level, loc.getPos())) {
                                sendResponse(player, "TARDIM landing obstructed. Aborting...", ResponseType.FAIL, source);
                                return;
                            }

                            //Place the console
                            TardimRegistry.TardimBuilder builder = TardimRegistry.getTardimBuilder(data.getTardimID());
                            // The builder is chosen by getTardimID, while getId names this
                            // particular TARDIM. The facing comes from the travel location, which
                            // is what toggle-facing changes.
                            builder.buildTardim(level, loc.getPos(), data.getTravelLocation().getFacing(), data.getId());

                            //Save
                            data.setCurrentLocation(data.getTravelLocation());
                            // The travel location is cleared only after it has been copied to the
                            // current location. A later remat with no destination then lands in
                            // place.
                            data.setTravelLocation(null);
                            data.setInFlight(false);
                            data.addFuel(-fuel);
                            data.save();

                            // A true recalc means the TARDIM stands somewhere other than the
                            // requested spot, so the player is told before the landing message.
                            if (!recalc) {
                                this.sendResponse(player, "TARDIM is landing", ResponseType.COMPLETE, source);
                            } else {
                                this.sendResponse(player, "Landing recalculated due to obstruction", ResponseType.INFO, source);
                                this.sendResponse(player, "TARDIM is landing", ResponseType.COMPLETE, source);
                            }
                            //Play sound
                            player.method_37908().method_8396(null, pos, TRDSounds.TARDIM_LANDING, class_3419.field_15256, 1.0F, 1.0F);
                        } else {
                            this.sendResponse(player, "Not enough fuel for journey", ResponseType.FAIL, source);
                        }
                    } else {
                        this.sendResponse(player, "TARDIM is still taking off", ResponseType.FAIL, source);
                    }
                } else {
                    this.sendResponse(player, "TARDIM has already landed", ResponseType.FAIL, source);
                }
            } else {
                this.sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "remat";
    }

    @Override
    public String getUsage() {
        return "/remat";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
