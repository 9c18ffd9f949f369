package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.StandInGame;
import com.quasaren.tardim.client.gui.GuiCommandPrompt;
import com.quasaren.tardim.common.command.tardim.CommandTardimBase.CommandSource;
import com.quasaren.tardim.common.init.CommandManager;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tileentity.TileEntityBaseTardimPanel;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5481;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * A TARDIM placed at AT by the player; commands run with a position inside its interior (its door) as the command
 * packet runs them, or from a panel in the interior.
 */
abstract class CommandTestBase
{
	static final class_2338 AT = new class_2338(10, 64, 10);

	@TempDir
	Path dir;
	StandInGame game;
	TardimData data;
	class_2338 inside;

	@BeforeEach
	void placeTardim() throws Exception
	{
		game = new StandInGame(dir);
		data = game.placeTardim(AT, 0);
		// The interior is built over the next ticks; built now.
		game.buildInteriors();
		// The door position is held as doubles. The int cast truncates toward zero, so a negative
		// fractional coordinate moves up rather than down.
		inside = new class_2338((int) data.getDoorPosition().x, (int) data.getDoorPosition().y, (int) data.getDoorPosition().z);
	}

	/**
	 * Runs the typed line as the player, from the command prompt (CMD); returns what the prompt then shows below its
	 * greeting, wrapped lines joined by spaces.
	 */
	String run(String line)
	{
		// A fresh prompt is opened on each call, so before the command runs its history holds only
		// the greeting.
		GuiCommandPrompt prompt = new GuiCommandPrompt(inside);
		class_310.method_1551().method_1507(prompt);
		// The greeting lines are counted first so that only this command's output is returned.
		int greeting = prompt.commandHistory.size();
		String[] parts = line.split(" ");
		// The first word picks the command and the rest become its arguments. Splitting on single
		// spaces turns doubled spaces into empty arguments.
		CommandManager.getCommand(line).execute(Arrays.copyOfRange(parts, 1, parts.length), game.player, inside, CommandSource.CMD);
		return prompt.commandHistory.subList(greeting, prompt.commandHistory.size()).stream().map(class_5481::getString).collect(Collectors.joining(" "));
	}

	/**
	 * Runs the line as that player from a panel button placed in the interior; returns the last message the player
	 * received.
	 */
	String panel(class_3222 player, String line)
	{
		class_3218 tardis = game.world(TRDDimensions.TARDIS);
		class_2338 at = inside.method_10069(0, 3, 0);
		// The button is placed only on the first call, and later calls in the same test reuse it.
		if (tardis.method_8321(at) == null)
			tardis.method_8652(at, TRDBlocks.PANEL_BUTTON.method_9564(), 3);
		((TileEntityBaseTardimPanel) tardis.method_8321(at)).execute(line, player);
		// Panel replies come back as plain chat, without the "> " prefix that typed replies carry.
		return StandInGame.lastMessage(player);
	}
}
