/*
 * Drives the client and server of a StandInGame kept in a temporary directory: the player clicks
 * panels, types into the command screens, scrolls and clicks widgets, and each test reads back
 * both the strings the client renders and what the server-side block entities store. Most tests
 * start from enter(), which sets the shared fields game, client and tardis that the run, shown,
 * clickAt and lookAt helpers rely on. The three-button tests check that the point under the cursor
 * decides both the outline the client draws and the button the server presses.
 */
package com.quasaren.tardim.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.text2speech.Narrator;
import com.quasaren.tardim.StandInGame;
import com.quasaren.tardim.client.gui.GuiCommandPrompt;
import com.quasaren.tardim.client.gui.GuiCommandScreen;
import com.quasaren.tardim.client.gui.GuiCommandScreenPresets;
import com.quasaren.tardim.client.main.TardimClient;
import com.quasaren.tardim.common.block.BlockPanelButtons;
import com.quasaren.tardim.common.command.tardim.CommandTardimBase.CommandSource;
import com.quasaren.tardim.common.command.tardim.ICommand;
import com.quasaren.tardim.common.init.CommandManager;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.PacketSyncTileEntity;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityBaseTardimPanel;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelButtons;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelComputer;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_265;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4065;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/**
 * The client side of issue 7, from the player's clicks and keys through the packets to what the screens show and
 * what the server stores.
 */
class TardimClientTest
{
	/**
	 * A fresh directory for each test, so saved TARDIM records never carry over between tests.
	 */
	@TempDir
	Path dir;
	/**
	 * Set by enter() or by the test itself before any helper is called; tardis is the interior
	 * dimension's world.
	 */
	StandInGame game;
	class_310 client;
	class_3218 tardis;

	@Test
	void promptRunsTypedCommandsAndShowsReplies() throws Exception
	{
		enter();
		// Cleared so the later check sees only what was spoken from here on.
		Narrator.getNarrator().clear();
		// The computer panel is found by scanning the interior's block entities; get() throws if
		// the built interior holds none.
		game.useBlock(tardis.blockEntities().values().stream().filter(be -> be instanceof TileEntityTardimPanelComputer)
				.findFirst().get().method_11016(), class_2350.field_11036);
		assertInstanceOf(GuiCommandPrompt.class, client.field_1755);
		client.field_1690.method_42476().setValue(class_4065.field_18178);
		run("echo hello");
		// The prompt echoes the typed line after "> ", then prints the reply with the same prefix.
		assertTrue(shown().containsAll(List.of("> echo hello", "> hello")), shown().toString());
		// The welcome lines came while the narrator was off; the reply came with it set to chat.
		assertEquals(List.of("> echo hello", "> hello"), Narrator.getNarrator().said);

		// 21 lines: the top row marks the hidden ones until the history is scrolled back to the oldest page.
		for (int i = 0; i < 8; i++)
			run("echo " + i);
		// Eight more echoes add 16 lines to the 2 from "echo hello", so with the welcome text the
		// history is 21 lines; the newest page shows "> 7" and the welcome lines have scrolled
		// off.
		assertTrue(shown().contains("> 7") && shown().stream().noneMatch(s -> s.startsWith("Welcome")));
		// Ten steps overshoot; the check relies on scrolling stopping at the oldest page, where
		// the top row is the "---" marker and the welcome text follows.
		for (int i = 0; i < 10; i++)
			client.scroll(0, 0, 1);
		assertTrue(shown().get(0).startsWith("---") && shown().get(1).startsWith("Welcome") && !shown().contains("> 7"), shown().toString());
		// The same number of steps down lands on the newest page again.
		for (int i = 0; i < 10; i++)
			client.scroll(0, 0, -1);
		assertTrue(shown().contains("> 7"));

		run("cls");
		// cls empties the history, so neither a reply line nor the "-" marker row remains.
		assertTrue(shown().stream().noneMatch(s -> s.startsWith(">") || s.startsWith("-")), shown().toString());
	}

	@Test
	void promptOutsideTheTardisDimensionAnswersInvalid() throws Exception
	{
		// Built without enter(): the computer panel stands in the overworld, so the prompt opens
		// outside the interior dimension.
		game = new StandInGame(dir);
		client = class_310.method_1551();
		class_2338 pos = new class_2338(0, 64, 2);
		game.overworld().method_8652(pos, StandInGame.block("tardim:panel_computer"), 3);
		game.useBlock(pos, class_2350.field_11036);
		run("echo hello");
		// The typed command never runs; the only reply is the invalid-TARDIM line.
		assertTrue(shown().contains("> Invalid TARDIM") && !shown().contains("> hello"), shown().toString());
	}

	@Test
	void editorShowsSavesAndThePanelRunsTheCommand() throws Exception
	{
		enter();
		class_2338 pos = new class_2338(123, 126, 129);
		// The dial panel is set straight into the interior world, with no command yet.
		tardis.method_8652(pos, StandInGame.block("tardim:panel_dial"), 3);
		// The server-side block entity, read later to see what the editor saved.
		TileEntityBaseTardimPanel panel = (TileEntityBaseTardimPanel) tardis.method_8321(pos);

		// A plain click on a panel with no command opens the editor; it lists the usage of every panel command.
		game.useBlock(pos, class_2350.field_11036);
		GuiCommandScreen editor = assertInstanceOf(GuiCommandScreen.class, client.field_1755);
		Set<String> seen = new HashSet<>();
		// The usage list is longer than one page, so every line seen over 30 scroll steps is
		// collected.
		for (int i = 0; i < 30; i++)
		{
			seen.addAll(shown());
			client.scroll(0, 0, -1);
		}
		// The expected lines are the usage strings of every registered command not limited to the
		// CMD source.
		Set<String> usages = CommandManager.getCommandMap().values().stream().filter(c -> c.allowedSource() != CommandSource.CMD)
				.map(ICommand::getUsage).collect(Collectors.toSet());
		// The string "/help" must not appear among the collected lines.
		assertTrue(seen.containsAll(usages) && !seen.contains("/help"), seen.toString());

		// Offsets are widget corners from the screen centre; this one opens the presets screen.
		clickAt(56, -48);
		assertInstanceOf(GuiCommandScreenPresets.class, client.field_1755);
		assertTrue(shown().contains("/set-facing north"));
		// Going back from the presets returns the very same editor object, so its typed text is
		// kept.
		clickAt(-150, -101);
		assertSame(editor, client.field_1755);

		client.type("echo saved");
		// Moves focus to the tooltip field before typing the tooltip.
		clickAt(33, 1);
		client.type("tip");
		clickAt(112, 26);
		// The tooltip was saved on the server and is read back from index 2 of the dial panel.
		assertEquals("tip", panel.getTooltip(2));
		assertTrue(shown().contains("Tooltip Saved"));
		// Saving the command also closes the screen.
		clickAt(112, -48);
		assertEquals("echo saved", panel.getCommand());
		assertNull(client.field_1755);
		// With a command set, a plain click runs it instead of opening the editor, and echo
		// replies "saved".
		game.useBlock(pos, class_2350.field_11036);
		assertEquals("saved", game.lastMessage());

		// Sneaking opens the editor over a set command; it shows what the server stored.
		game.player.setSneaking(true);
		game.useBlock(pos, class_2350.field_11036);
		assertTrue(shown().containsAll(List.of("echo saved", "tip")), shown().toString());

		// Without permission the server keeps the old command.
		TardimManager.getFromPos(pos).setOwner(game.server.method_3760().join("Other"));
		// Any edit will do; the save must be refused and the stored command kept.
		client.type("x");
		clickAt(112, -48);
		assertEquals("echo saved", panel.getCommand());
		assertEquals("You do not have permission", game.lastMessage());
	}

	@Test
	void threeButtonPanelActsOnTheButtonUnderTheCursor() throws Exception
	{
		enter();
		class_2338 pos = new class_2338(124, 126, 128);
		tardis.method_8652(pos, StandInGame.block("tardim:panel_buttons"), 3);
		// The player stands south of the panel and looks at a point near its low-x edge.
		game.player.moveTo(124.5, 126, 130);
		lookAt(124.19, 126.0625, 128.5);
		// Seeded with the block's centre, which maps to the middle button; the LAST shape after
		// two ticks shows the ticks replaced it with the point under the crosshair.
		TardimClient.blockRayX = 124.5;
		client.tick();
		client.tick();
		class_2680 state = tardis.method_8320(pos);
		assertSame(BlockPanelButtons.SHAPE_BTN_LAST_NS, state.getOutlineShape(client.field_1687, pos));

		// The low-x button of a north-facing panel is button 3: it goes down, and having no command, opens its editor.
		game.player.useBlock(class_1268.field_5808, (class_3965) client.field_1765);
		// PRESSED holds the number of the button that went down.
		assertEquals(3, tardis.method_8320(pos).method_11654(BlockPanelButtons.PRESSED));
		assertInstanceOf(GuiCommandScreen.class, client.field_1755);
		client.type("echo right");
		clickAt(33, 1);
		client.type("tip");
		clickAt(112, 26);
		clickAt(112, -48);
		TileEntityTardimPanelButtons panel = (TileEntityTardimPanelButtons) tardis.method_8321(pos);
		assertEquals("echo right", panel.getCommand_r());
		assertEquals("tip", panel.getTooltip(3));

		// Nine ticks pass before the second use, which then runs the saved command instead of
		// opening the editor.
		game.tick(9);
		game.player.useBlock(class_1268.field_5808, (class_3965) client.field_1765);
		assertEquals("right", game.lastMessage());
	}

	@Test
	void threeButtonHitBandsForEachFacing() throws Exception
	{
		enter();
		class_2338 pos = new class_2338(124, 126, 128);
		// Four facings; the first two lay the buttons along x, the last two along z.
		class_2350[] facings = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039};
		// Hit offsets inside the block from high to low; the centre is 0.5.
		double[] offsets = {0.85, 0.5, 0.15};
		List<class_265> ns = List.of(BlockPanelButtons.SHAPE_BTN_FIRST_NS, BlockPanelButtons.SHAPE_BTN_MID_NS, BlockPanelButtons.SHAPE_BTN_LAST_NS);
		List<class_265> ew = List.of(BlockPanelButtons.SHAPE_BTN_FIRST_EW, BlockPanelButtons.SHAPE_BTN_MID_EW, BlockPanelButtons.SHAPE_BTN_LAST_EW);
		StringBuilder pressed = new StringBuilder();
		for (int f = 0; f < 4; f++)
		{
			class_2680 state = StandInGame.block("tardim:panel_buttons").method_11657(BlockPanelButtons.FACING, facings[f]);
			for (int o = 0; o < 3; o++)
			{
				boolean alongX = f < 2;
				// The hit moves along the button row and stays centred on the other axis; y 126.1
				// is just above the block's base.
				class_243 at = new class_243(pos.method_10263() + (alongX ? offsets[o] : 0.5), 126.1, pos.method_10260() + (alongX ? 0.5 : offsets[o]));
				// The state is set again each round, so the previous press does not carry into the
				// next one.
				tardis.method_8652(pos, state, 3);
				game.player.useBlock(class_1268.field_5808, new class_3965(at, class_2350.field_11036, pos, false));
				pressed.append(tardis.method_8320(pos).method_11654(BlockPanelButtons.PRESSED));
				// The client's ray point is set to the same hit, so the outline is computed for
				// the spot that was pressed.
				TardimClient.blockRayX = at.field_1352;
				TardimClient.blockRayZ = at.field_1350;
				// The shape follows the hit position and does not change with the facing, while
				// the button number does.
				assertSame((alongX ? ns : ew).get(o), state.getOutlineShape(client.field_1687, pos), facings[f] + " " + offsets[o]);
			}
			pressed.append(' ');
		}
		// For the first facing the offsets 0.85, 0.5 and 0.15 press buttons 1, 2 and 3, for the
		// second 3, 2 and 1; the third and fourth repeat that order.
		assertEquals("123 321 123 321 ", pressed.toString());
	}

	@Test
	void syncPacketUpdatesTheClientCopy() throws Exception
	{
		enter();
		class_2338 pos = new class_2338(123, 126, 129);
		tardis.method_8652(pos, StandInGame.block("tardim:panel_dial"), 3);
		// A newly placed panel's client copy starts with an empty command.
		assertEquals("", ((TileEntityBaseTardimPanel) client.field_1687.method_8321(pos)).getCommand());
		class_2487 tag = new class_2487();
		tag.method_10582("command", "echo synced");
		// The packet carries only the tag and the position of the block entity.
		NetworkHandler.syncBlockEntity(tardis.method_8321(pos), new PacketSyncTileEntity(tag, pos));
		assertEquals("echo synced", ((TileEntityBaseTardimPanel) client.field_1687.method_8321(pos)).getCommand());
		// The server copy stays empty: the packet writes only to the client copy.
		assertEquals("", ((TileEntityBaseTardimPanel) tardis.method_8321(pos)).getCommand());
	}

	/** Starts the game, places a TARDIM and walks into its interior. */
	private void enter() throws Exception
	{
		game = new StandInGame(dir);
		client = class_310.method_1551();
		// Rotation 0; the walk onto the floor at the same position takes the player inside.
		game.placeTardim(new class_2338(0, 64, 3), 0);
		game.walkOnto(new class_2338(0, 64, 3));
		// The interior is pasted a layer a tick, after what earlier starts left queued.
		game.buildInteriors();
		tardis = game.world(TRDDimensions.TARDIS);
	}

	private void run(String command)
	{
		client.type(command);
		// Enter submits the typed line.
		client.pressKey(GLFW.GLFW_KEY_ENTER);
	}

	private List<String> shown()
	{
		return client.render().strings();
	}

	/** Clicks just inside the widget whose corner is dx, dy from the screen's centre. */
	private void clickAt(int dx, int dy)
	{
		client.click(client.width / 2 + dx + 1, client.height / 2 + dy + 1);
	}

	private void lookAt(double x, double y, double z)
	{
		// 1.62 is the eye height above the feet. For example, from (124.5, 126, 130) to (124.19,
		// 126.0625, 128.5): dx = -0.31, dz = -1.5, dy = -1.5575.
		double dx = x - game.player.method_23317(), dy = y - game.player.method_23318() - 1.62, dz = z - game.player.method_23321();
		// Continuing that example: yaw = -atan2(-0.31, -1.5), about 168.3 degrees, and pitch =
		// atan2(1.5575, hypot(0.31, 1.5)), about 45.5 degrees, where positive pitch looks down.
		game.player.look((float) Math.toDegrees(-Math.atan2(dx, dz)), (float) Math.toDegrees(Math.atan2(-dy, Math.hypot(dx, dz))));
	}
}
