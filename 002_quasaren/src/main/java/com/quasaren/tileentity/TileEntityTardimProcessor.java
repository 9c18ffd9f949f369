/*
 * Runs a small line-based script stored on the block, one line per step, on the server only.
 * `enable` arms a run for a player, and `tick` counts five ticks between calls to `execute`.
 * `execute` parses the line at `codeIndex`, then updates the `$` variables map, prints, runs a
 * command or jumps, and finally advances or calls `reset`. Only the code list is written to and
 * read from NBT under "tardim_basic", and clients receive it through the update tag and packet.
 * Output and commands go to the player who started the run, looked up by UUID, with a cached
 * `FakePlayer` standing in when that player is offline.
 */
package com.quasaren.tileentity;

import com.mojang.authlib.GameProfile;
import com.quasaren.common.command.tardim.CommandTardimBase;
import com.quasaren.common.command.tardim.ICommand;
import com.quasaren.common.command.tardim.condition.Condition;
import com.quasaren.common.init.CommandManager;
import com.quasaren.common.init.ConditionManager;
import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;
import com.quasaren.util.world.NBTUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.FakePlayer;

public class TileEntityTardimProcessor extends BlockEntity {

    /**
     * Tick counter between steps. `enable` sets it to 5 so the first tick runs at once. After that
     * it cycles 0 to 4, giving one line every fifth tick.
     */
    private int delay = 0;
    /**
     * Zero-based index into `code`. GOTO and IF take written line numbers and divide them by 10 to
     * get this index.
     */
    private int codeIndex = 0;
    /**
     * While true, `enable` is ignored, so a running program cannot be restarted or taken over by
     * another player.
     */
    private boolean executing = false;
    private List<String> code = new ArrayList<String>();
    /**
     * UUID of the player who started the run. It is null when idle, which makes `getPlayer` return
     * null.
     */
    private UUID executor;
    private String username = "";
    /**
     * Variables made by DEFINE, keyed by their `$` name. `enable` clears this map but `reset` does
     * not, so values stay readable after a run ends.
     */
    private HashMap<String, Variable> variables = new HashMap<String, Variable>();
    private FakePlayer player;

    public TileEntityTardimProcessor(BlockPos blockPos, BlockState blockState) {
        super(null, blockPos, blockState);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        ListTag list = new ListTag();
        for(int i = 0; i < code.size(); i++) {
            list.add(StringTag.m_129297_(code.get(i)));
        }
        compound.m_128365_("tardim_basic", list);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        if(compound.m_128441_("tardim_basic")) {
            code.clear();
            Tag listTag1 = compound.m_128423_("tardim_basic");
            ListTag listTag = (ListTag) listTag1;
            for(int i = 0; i < listTag.size(); i++) {
                code.add(listTag.m_128778_(i));
            }
        }
        super.m_142466_(compound);
    }

    /**
     * Builds the block-entity data packet. On the client, `onDataPacket` feeds the received tag
     * back through the load method, which replaces the code list.
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        net.minecraft.nbt.CompoundTag nbt = new net.minecraft.nbt.CompoundTag();
        NBTUtils.save(this, nbt);
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return NBTUtils.save(this, new CompoundTag());
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        m_142466_(pkt.m_131708_());
    }

    public List<String> getCode() {
        return this.code;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list are seen by
     * a running program.
     */
    public void setCode(List<String> code) {
        this.code = code;
    }

    /**
     * Does nothing while a run is active. Otherwise it clears variables, records the player's
     * profile UUID, and starts from index 0 with a delay that fires on the next tick.
     */
    public void enable(Player player) {
        if(!executing) {
            variables.clear();
            this.executing = true;
            this.executor = player.m_36316_().getId();
            this.username = player.m_36316_().getName();
            this.codeIndex = 0;
            this.delay = 5;
        }
    }

    /**
     * Runs exactly one line per call. Each branch ends in one of three ways: it advances
     * `codeIndex`, sets it directly for a jump, or calls `reset`. A normal line on the last index
     * also resets, so the program stops after its final line.
     */
    private void execute() {
        // With no resolvable player (no executor, or client side), the run stops, because every
        // message and command needs a player.
        if(this.getPlayer() == null || this.variables == null) {
            this.reset();
            return;
        }
        if(this.code != null && this.code.size() > 0) {
            TardimData data = TardimManager.getFromPos(this.m_58899_());
            // Returns without advancing or resetting, so the same line is retried every fifth tick
            // until TARDIM data exists for this position.
            if(data == null) {
                return;
            }
            String s = this.code.get(this.codeIndex);
            // Splits on single spaces, so a double space yields an empty token. An empty line
            // gives one empty token and falls through to "Invalid code". The keyword in the first
            // token is matched without regard to case.
            String[] s1 = s.split(" ");
            System.out.println(s);
            if(s1.length > 0) {
                // Rejoins the rest of the line with single spaces. For "ECHO $n", the value of $n
                // is printed if that variable exists, but a condition with the same name takes
                // priority. Any other text is printed as written.
                if(s1[0].equalsIgnoreCase("ECHO") && s1.length > 1) {
                    String value = "";
                    for(int i = 1; i < s1.length; i++) {
                        value = value + s1[i] + (i == s1.length-1 ? "" : " ");
                    }
                    Condition c = ConditionManager.getCondition(value);
                    Variable c2 = this.variables.get(value);
                    System.out.println(value);
                    if(c2 != null) {
                        value = c2.getValue();
                        System.out.println(c2.getValue());
                    }
                    if(c != null) {
                        // Assumes the condition yields a String.
                        String dd = (String) c.getValue(this.m_58899_(), data, this.getPlayer());
                        value = dd;
                    }
                    this.getPlayer().m_213846_(Component.m_237113_(value).m_130940_(ChatFormatting.WHITE));
                    if(this.codeIndex+1 >= this.code.size()) {
                        this.reset();
                    } else {
                        this.codeIndex++;
                    }

                } else if(s1[0].equalsIgnoreCase("NUM") && s1.length == 4) {
                    String varName = s1[1];
                    if(this.variables.containsKey(varName)) {
                    } else {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown variable (" + s1[1] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    if(s1[2].equalsIgnoreCase("=")) {
                    } else {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown variable (" + s1[1] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    // Resolves the value in order: the literal token, then a NUM variable's value,
                    // then the value of a condition whose data type is Double.
                    String s2 = s1[3];
                    Condition c = ConditionManager.getCondition(s2);
                    Variable c2 = this.variables.get(s2);
                    if(c2 != null && c2.getType() == TileEntityTardimProcessor.Variable.VarType.NUM) {
                        s2 = c2.getValue();
                    }
                    if(c != null && c.getDataType() == Double.class) {
                        String dd = (String) c.getValue(this.m_58899_(), data, this.getPlayer());
                        s2 = dd;
                    }
                    // "++" and "--" work on the target's current value, which goes through a
                    // double. For example, $i holding "3" becomes "4.0".
                    if(s2.equalsIgnoreCase("++")) {
                        try {
                            double ddd = Double.parseDouble(this.variables.get(varName).getValue());
                            ddd++;
                            s2 = "" + ddd;
                        } catch (Exception e) {
                            this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Cannot increment value (" + varName + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                            this.reset();
                            return;
                        }
                    }
                    if(s2.equalsIgnoreCase("--")) {
                        try {
                            double ddd = Double.parseDouble(this.variables.get(varName).getValue());
                            ddd--;
                            s2 = "" + ddd;
                        } catch (Exception e) {
                            this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Cannot increment value (" + varName + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                            this.reset();
                            return;
                        }
                    }
                    // The value only has to parse as a double, and the text is stored as is. The
                    // variable's type is not checked or changed.
                    try {
                        Double.parseDouble(s2);
                        this.variables.get(varName).setValue(s2);
                    } catch (Exception e) {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown value (" + s1[3] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    if(this.codeIndex+1 >= this.code.size()) {
                        this.reset();
                    } else {
                        this.codeIndex++;
                    }
                } else if(s1[0].equalsIgnoreCase("STR") && s1.length >= 4) {
                    String varName = s1[1];
                    if(this.variables.containsKey(varName)) {
                    } else {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown variable (" + s1[1] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    if(s1[2].equalsIgnoreCase("=")) {
                    } else {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown variable (" + s1[1] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    String s2 = "";
                    for(int i = 3; i < s1.length; i++) {
                        s2 = s2 + s1[i] + (i == s1.length-1 ? "" : " ");
                    }
                    Condition c = ConditionManager.getCondition(s2);
                    Variable c2 = this.variables.get(s2);
                    if(c2 != null && c2.getType() == TileEntityTardimProcessor.Variable.VarType.STR) {
                        s2 = c2.getValue();
                    }
                    if(c != null && c.getDataType() == String.class) {
                        String dd = (String) c.getValue(this.m_58899_(), data, this.getPlayer());
                        s2 = dd;
                    }
                    this.variables.get(varName).setValue(s2);
                    if(this.codeIndex+1 >= this.code.size()) {
                        this.reset();
                    } else {
                        this.codeIndex++;
                    }
                } else if(s1[0].equalsIgnoreCase("BOOL") && s1.length == 4) {
                    String varName = s1[1];
                    if(this.variables.containsKey(varName)) {
                    } else {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown variable (" + s1[1] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    if(s1[2].equalsIgnoreCase("=")) {
                    } else {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown variable (" + s1[1] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    if(s1[3].equalsIgnoreCase("false") || s1[3].equalsIgnoreCase("true") || ConditionManager.doesConditionExist(s1[3]) || this.variables.containsKey(s1[3])) {
                    } else {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Not a boolean value (" + s1[3] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    String s2 = s1[3];
                    Condition c = ConditionManager.getCondition(s2);
                    Variable c2 = this.variables.get(s2);
                    // Only a BOOL variable is substituted. A NUM or STR variable leaves the `$`
                    // name itself, which then fails the final true/false check.
                    if(c2 != null && c2.getType() == TileEntityTardimProcessor.Variable.VarType.BOOL) {
                        s2 = c2.getValue();
                    }
                    if(c != null && c.getDataType() == String.class) {
                        String dd = (String) c.getValue(this.m_58899_(), data, this.getPlayer());
                        // A condition's result is used only if it reads true or false; otherwise
                        // the source token is kept.
                        if(dd.equalsIgnoreCase("true") || dd.equalsIgnoreCase("false")) {
                            s2 = dd;
                        }
                    }
                    if(s2.equalsIgnoreCase("true") || s2.equalsIgnoreCase("false")) {

                    } else {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Not a boolean value (" + s1[3] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    this.variables.get(varName).setValue(s2);
                    if(this.codeIndex+1 >= this.code.size()) {
                        this.reset();
                    } else {
                        this.codeIndex++;
                    }
                } else if(s1[0].equalsIgnoreCase("DEFINE") && s1.length >= 4) {
                    String varName = s1[1];
                    String assign = s1[2];
                    String value = "";
                    for(int i = 3; i < s1.length; i++) {
                        value = value + s1[i] + (i == s1.length - 1 ? "" : " ");
                    }
                    if(!assign.equalsIgnoreCase("=") || varName.length() <= 0 || value.length() <= 0) {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Invalid code on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    if(!varName.startsWith("$")) {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Variables must start with $ at (" + s1[1] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    this.variables.put(varName, new Variable(value));
                    if(this.codeIndex+1 >= this.code.size()) {
                        this.reset();
                    } else {
                        this.codeIndex++;
                    }
                } else if(s1[0].equalsIgnoreCase("STOP")) {
                    this.reset();
                } else if(s1[0].equalsIgnoreCase("GOTO") && s1.length == 2) {
                    // Written line numbers go in steps of 10
                    int line;
                    int writtenLine;
                    try {
                        // Integer division maps "30" to index 3, and "35" also lands on 3. The
                        // index is set directly, so the target line runs on the next step.
                        line = Integer.parseInt(s1[1]) / 10;
                        writtenLine = Integer.parseInt(s1[1]);
                    } catch (NumberFormatException e) {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown line number (" + s1[1] + ") on line: " + (this.codeIndex*10)).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    // Checks the divided value, so any written number from 0 up to (code size ×
                    // 10) − 1 is accepted.
                    if(line >= this.code.size() || line < 0) {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown line number (" + writtenLine + ") on line: " + (this.codeIndex*10)).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    this.codeIndex = line;
                } else if(s1[0].equalsIgnoreCase("EXECUTE")) {
                    String cmd = "";
                    for(int i = 1; i < s1.length; i++) {
                        cmd = cmd + s1[i] + (i == s1.length-1 ? "" : " ");
                    }
                    if(CommandManager.doesCommandExist(cmd)) {
                    } else {
                        this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown command on line: " + (this.codeIndex*10) + " - " + cmd).m_130940_(ChatFormatting.RED));
                        this.reset();
                        return;
                    }
                    ICommand c = CommandManager.getCommand(cmd);
                    if(c != null) {
                        // Every token after the command name becomes an argument. "EXECUTE go 5"
                        // gives cmd "go 5" and args ["5"]. The command runs as the executor at
                        // this block's position, marked as coming from the processor.
                        String[] commandPre = cmd.split(" ");
                        String[] commandArgs = new String[commandPre.length - 1];
                        for(int i = 1; i <= commandArgs.length; i++) {
                            commandArgs[i-1] = commandPre[i];
                        }
                        c.execute(commandArgs, this.getPlayer(), this.f_58858_, CommandTardimBase.CommandSource.PROCESSOR);
                    }
                    // Moves on whatever the command did, and also when no command object was
                    // returned.
                    if(this.codeIndex+1 >= this.code.size()) {
                        this.reset();
                    } else {
                        this.codeIndex++;
                    }
                } else if(s1[0].equalsIgnoreCase("IF")) {
                    // Reads the condition at token 1, the comparator at 2, the value at 3 and the
                    // jump line at 5; token 4 is not read. Anything after the jump line must be
                    // exactly "ELSE <line>", which makes eight tokens.
                    if(s1.length >= 6) {
                        String condition = s1[1];
                        String compatator = s1[2];
                        String value = s1[3];
                        String nextLine = s1[5];
                        String elseLine = null;
                        if(s1.length > 6) {
                            if(s1.length == 8 && s1[6].equalsIgnoreCase("ELSE")) {
                                elseLine = s1[7];
                            } else {
                                this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Invalid code (" + s1[6] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                                this.reset();
                                return;
                            }
                        }
                        // Returns TRUE or FALSE to choose a branch. Any other response is reported
                        // as a code error and stops the run.
                        ConditionManager.ConditionResponse res = ConditionManager.execute(condition, value, compatator, this.m_58899_(), data, this.getPlayer(), this.f_58857_);
                        int writtenLine = 0;
                        int line = 0;
                        if(res == ConditionManager.ConditionResponse.TRUE) {
                            try {
                                line = Integer.parseInt(nextLine) / 10;
                                writtenLine = Integer.parseInt(nextLine);
                            } catch (NumberFormatException e) {
                                this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown line number (" + nextLine + ") on line: " + (this.codeIndex*10)).m_130940_(ChatFormatting.RED));
                                this.reset();
                                return;
                            }
                        } else if(res == ConditionManager.ConditionResponse.FALSE) {
                            // FALSE with no ELSE falls through to the next line. The early return
                            // skips the jump bounds check.
                            if(elseLine != null) {
                                try {
                                    line = Integer.parseInt(elseLine) / 10;
                                    writtenLine = Integer.parseInt(elseLine);
                                } catch (NumberFormatException e) {
                                    this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown line number (" + elseLine + ") on line: " + (this.codeIndex*10)).m_130940_(ChatFormatting.RED));
                                    this.reset();
                                    return;
                                }
                            } else {
                                if(this.codeIndex+1 >= this.code.size()) {
                                    this.reset();
                                } else {
                                    this.codeIndex++;
                                }
                                return;
                            }
                        } else {
                            this.getPlayer().m_213846_(Component.m_237113_("TARDIM: You have an error with your code on line: " + (this.codeIndex*10)).m_130940_(ChatFormatting.RED));
                            this.reset();
                            return;
                        }

                        // Checks the jump target the same way as GOTO, for both the THEN and the
                        // ELSE line.
                        if(line >= this.code.size() || line < 0) {
                            this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Unknown line number (" + writtenLine + ") on line: " + (this.codeIndex*10)).m_130940_(ChatFormatting.RED));
                            this.reset();
                            return;
                        }
                        this.codeIndex = line;
                    }
                } else {
                    // Reports an unknown keyword, or a known keyword with the wrong token count,
                    // and stops.
                    this.getPlayer().m_213846_(Component.m_237113_("TARDIM: Invalid code (" + s1[0] + ") on line: " + this.codeIndex).m_130940_(ChatFormatting.RED));
                    this.reset();
                    return;
                }
            }
        } else {
            // An empty or null code list ends the run on the first step.
            this.reset();
        }
    }

    /**
     * Returns the live map, so callers see and can change the running program's variables.
     */
    public HashMap<String, Variable> getVariables() {
        return variables;
    }

    /**
     * Stops the run and forgets the executor. Variables and `delay` are left as they are until the
     * next `enable`.
     */
    public void reset() {
        this.executing = false;
        this.executor = null;
        this.codeIndex = 0;
    }

    /**
     * Runs only on the server. Starting from `delay` 5, the first tick executes and sets it to 0.
     * Ticks then raise it to 4, and the fifth tick executes again.
     */
    public static void tick(Level level, BlockPos pos, BlockState blockState, TileEntityTardimProcessor tile) {
        if(!level.f_46443_) {
            if (tile.executing) {
                if (tile.delay + 1 > 4) {
                    tile.delay = 0;
                    tile.execute();
                } else {
                    tile.delay++;
                }
            }
        }
    }

    public boolean isExecuting() {
        return this.executing;
    }

    /**
     * Returns null on the client. On the server it looks up the online player by UUID through the
     * server's player list. Otherwise it returns a `FakePlayer` with that UUID and an empty name,
     * created once and reused while the executor is unchanged.
     */
    public Player getPlayer() {
        if(this.executor == null) return null;
        if(!f_58857_.f_46443_) {
            Player p = f_58857_.m_7654_().m_6846_().m_11259_(this.executor);
            if(p != null) return p;
            if(player == null || player != null && !player.m_36316_().getId().equals(this.executor)) player = new FakePlayer((ServerLevel) f_58857_, new GameProfile(this.executor, ""));
            return player;
        }
        return null;
    }

    @Override
    public Packet m_58483_() {
        return (Packet)getUpdatePacket();
    }

    /**
     * Holds a script value as a string, with a type fixed when the variable is created.
     */
    public static class Variable {

        private String value;
        private VarType type;

        /**
         * True or false in any case gives BOOL. Anything `Double.parseDouble` accepts, such as
         * "3", "1e3" or "NaN", gives NUM. Everything else stays STR.
         */
        public Variable(String value) {
            this.value = value;
            this.type = VarType.STR;
            if(value.equalsIgnoreCase("false") || value.equalsIgnoreCase("true")) {
                this.type = VarType.BOOL;
            } else {
                try {
                    Double.parseDouble(value);
                    this.type = VarType.NUM;
                } catch (Exception e) {}
            }
        }

        /**
         * Replaces only the text and leaves the type alone. After "DEFINE $x = 5" and "STR $x =
         * hi", $x is a NUM holding "hi", and a later "NUM $y = $x" fails to parse it.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public VarType getType() {
            return this.type;
        }

        public String getValue() {
            return this.value;
        }

        public static enum VarType {
            STR, BOOL, NUM;

        }
    }
}
