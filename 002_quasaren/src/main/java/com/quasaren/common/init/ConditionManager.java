/*
 * Evaluates a two-operand comparison for a processor script and answers TRUE, FALSE or FAIL. Each
 * operand is either the name of a registered Condition, whose typed value comes from the position,
 * TARDIM data and player, or a name or literal that is replaced by a matching variable of the
 * TileEntityTardimProcessor at pos. A non-condition operand is then typed Double if it parses as a
 * number and String otherwise. Strings allow only == and != ignoring case, numbers allow six
 * comparisons, and mismatched types or unsupported comparators give FAIL. init must run before
 * execute.
 */
package com.quasaren.common.init;

import com.quasaren.common.command.tardim.condition.Condition;
import com.quasaren.common.command.tardim.condition.ConditionInFlight;
import com.quasaren.common.command.tardim.condition.ConditionPlayerInteracted;
import com.quasaren.common.command.tardim.condition.ConditionTardimFuel;
import com.quasaren.tardim.TardimData;
import com.quasaren.tileentity.TileEntityTardimProcessor;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ConditionManager {

    /**
     * Filled by init, keyed by each Condition's name(); init clears it first so re-running it
     * leaves no duplicates.
     */
    private static Map<String, Condition> CONDITIONS = new HashMap<>();

    public static void init() {
        CONDITIONS.clear();

        register(new ConditionTardimFuel());
        register(new ConditionInFlight());
        register(new ConditionPlayerInteracted());

    }

    /**
     * A later condition with the same name replaces the earlier one.
     */
    private static void register(Condition c) {
        CONDITIONS.put(c.name(), c);
    }

    public static boolean doesConditionExist(String s) {
        return CONDITIONS.containsKey(s);
    }

    public static Condition getCondition(String s) {
        return CONDITIONS.get(s);
    }

    public static Map<String, Condition> getConditionMap() {
        return CONDITIONS;
    }

    /**
     * An operand that names a registered condition is always treated as that condition, even if a
     * processor variable has the same name.
     */
    public static ConditionResponse execute(String input, String input2, String comparator, BlockPos pos, TardimData data, Player player, Level level) {
        boolean b = false;

        Condition con1 = null;
        Condition con2 = null;

        if (doesConditionExist(input)) {
            con1 = getCondition(input);
        }

        if (doesConditionExist(input2)) {
            con2 = getCondition(input2);
        }

        // Both operands are conditions; they are comparable only when getDataType returns the very
        // same Class.
        if (con1 != null && con2 != null) {
            if (con1.getDataType() == con2.getDataType()) {
                // Any shared type other than String is read as a double through a cast to Double,
                // so such conditions must return Double values.
                if (con1.getDataType() == String.class) {
                    if (comparator.equalsIgnoreCase("==")) {
                        return ((String)con1.getValue(pos, data, player)).equalsIgnoreCase((String)con2.getValue(pos, data, player)) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("!=")) {
                        return ((String)con1.getValue(pos, data, player)).equalsIgnoreCase((String)con2.getValue(pos, data, player)) ? ConditionResponse.FALSE : ConditionResponse.TRUE;
                    }

                    // String operands with <, >, <= or >= end here as FAIL rather than FALSE.
                    return ConditionResponse.FAIL;
                } else {
                    if (comparator.equalsIgnoreCase("==")) {
                        return (double)con1.getValue(pos, data, player) == (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("!=")) {
                        return (double)con1.getValue(pos, data, player) != (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("<")) {
                        return (double)con1.getValue(pos, data, player) < (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase(">")) {
                        return (double)con1.getValue(pos, data, player) > (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("<=")) {
                        return (double)con1.getValue(pos, data, player) <= (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase(">=")) {
                        return (double)con1.getValue(pos, data, player) >= (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    }
                    return ConditionResponse.FAIL;
                }
            } else {
                return ConditionResponse.FAIL;
            }
        } else if (con1 != null && con2 == null) {
            // Only the left operand is a condition, so the right one is resolved from variables or
            // taken literally.
            String in = input2;
            // Precondition: pos must hold a TileEntityTardimProcessor; anything else fails the
            // cast, and an empty position gives null, which fails at the next line.
            TileEntityTardimProcessor tile = (TileEntityTardimProcessor) level.m_7702_(pos);

            // Substitution happens once: a variable whose value is itself a variable name is not
            // looked up again.
            if (tile.getVariables().containsKey(in))
                in = tile.getVariables().get(in).getValue();

            Class dataType = String.class;
            double in2 = 0;

            // Typing by parse: "12.5" becomes Double with in2 = 12.5, while "abc" throws, is
            // caught, and stays String.
            try {
                in2 = Double.parseDouble(in);
                dataType = Double.class;
            } catch (Exception e) {

            }

            // A String condition compared with "5" gives FAIL, since "5" parses as a number;
            // numeric-looking text can never be compared with a String condition.
            if (con1.getDataType() == dataType) {
                if (con1.getDataType() == String.class) {
                    if (comparator.equalsIgnoreCase("==")) {
                        return ((String)con1.getValue(pos, data, player)).equalsIgnoreCase(in) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("!=")) {
                        return ((String)con1.getValue(pos, data, player)).equalsIgnoreCase(in) ? ConditionResponse.FALSE : ConditionResponse.TRUE;
                    }

                    return ConditionResponse.FAIL;
                } else {
                    if (comparator.equalsIgnoreCase("==")) {
                        // Plain double comparison, so "10" and "10.0" are equal here.
                        return (double)con1.getValue(pos, data, player) == in2 ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("!=")) {
                        return (double)con1.getValue(pos, data, player) != in2 ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("<")) {
                        return (double)con1.getValue(pos, data, player) < in2 ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase(">")) {
                        return (double)con1.getValue(pos, data, player) > in2 ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("<=")) {
                        return (double)con1.getValue(pos, data, player) <= in2 ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase(">=")) {
                        return (double)con1.getValue(pos, data, player) >= in2 ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    }
                    return ConditionResponse.FAIL;
                }
            } else {
                return ConditionResponse.FAIL;
            }
        } else if (con1 == null && con2 != null) {
            // Mirror of the case above with the condition on the right; operand order is kept, so
            // "3" < condition tests 3 against the condition's value.
            String in = input;
            TileEntityTardimProcessor tile = (TileEntityTardimProcessor) level.m_7702_(pos);

            if (tile.getVariables().containsKey(in))
                in = tile.getVariables().get(in).getValue();

            Class dataType = String.class;
            double in1 = 0;

            try {
                in1 = Double.parseDouble(in);
                dataType = Double.class;
            } catch (Exception e) {

            }

            if (con2.getDataType() == dataType) {
                if (con2.getDataType() == String.class) {
                    if (comparator.equalsIgnoreCase("==")) {
                        return ((String)con2.getValue(pos, data, player)).equalsIgnoreCase(in) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("!=")) {
                        return ((String)con2.getValue(pos, data, player)).equalsIgnoreCase(in) ? ConditionResponse.FALSE : ConditionResponse.TRUE;
                    }

                    return ConditionResponse.FAIL;
                } else {
                    if (comparator.equalsIgnoreCase("==")) {
                        return in1 == (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("!=")) {
                        return in1 != (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("<")) {
                        return in1 < (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase(">")) {
                        return in1 > (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("<=")) {
                        return in1 <= (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase(">=")) {
                        return in1 >= (double)con2.getValue(pos, data, player) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    }
                    return ConditionResponse.FAIL;
                }
            } else {
                return ConditionResponse.FAIL;
            }
        } else if (con1 == null && con2 == null) {
            // Neither operand is a condition, so both go through variable substitution and parsing
            // on their own.
            String in = input;
            String in2 = input2;
            TileEntityTardimProcessor tile = (TileEntityTardimProcessor) level.m_7702_(pos);

            if (tile.getVariables().containsKey(in))
                in = tile.getVariables().get(in).getValue();

            if (tile.getVariables().containsKey(in2))
                in2 = tile.getVariables().get(in2).getValue();

            Class dataType = String.class;
            Class dataType2 = String.class;
            double in1D = 0;
            double in2D = 0;

            try {
                in1D = Double.parseDouble(in);
                dataType = Double.class;
            } catch (Exception e) {

            }

            try {
                in2D = Double.parseDouble(in2);
                dataType2 = Double.class;
            } catch (Exception e) {

            }

            // Both must parse the same way: "3" < "10" is numeric and TRUE, while "3" == "abc" is
            // FAIL rather than FALSE.
            if (dataType == dataType2) {
                if (dataType == String.class) {
                    if (comparator.equalsIgnoreCase("==")) {
                        // Two non-numeric strings compare ignoring case, so "ABC" == "abc" is
                        // TRUE.
                        return in.equalsIgnoreCase(in2) ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("!=")) {
                        return in.equalsIgnoreCase(in2) ? ConditionResponse.FALSE : ConditionResponse.TRUE;
                    }

                    return ConditionResponse.FAIL;
                } else {
                    if (comparator.equalsIgnoreCase("==")) {
                        return in1D == in2D ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("!=")) {
                        return in1D != in2D ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("<")) {
                        return in1D < in2D ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase(">")) {
                        return in1D > in2D ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase("<=")) {
                        return in1D <= in2D ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    } else if (comparator.equalsIgnoreCase(">=")) {
                        return in1D >= in2D ? ConditionResponse.TRUE : ConditionResponse.FALSE;
                    }
                    return ConditionResponse.FAIL;
                }
            } else {
                return ConditionResponse.FAIL;
            }
        }

        return ConditionResponse.FAIL;
    }

    /**
     * FAIL is kept apart from FALSE so callers can tell a malformed or mismatched comparison from
     * one that simply did not hold.
     */
    public enum ConditionResponse {
        TRUE,
        FALSE,
        FAIL
    }

}
