/*
 * A three-button panel: slots 1 and 3 keep their own command and tooltip strings, and slot 2 falls
 * through to the base panel's command and tooltip. The four strings are saved to and loaded from
 * NBT, and a missing key loads as empty. executeCommand maps a button number to the matching
 * command.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class TileEntityTardimPanelButtons extends TileEntityBaseTardimPanel {
	
	/**
	 * Commands for the left and right buttons. An empty string means no command, since hasCommand
	 * requires a length above zero.
	 */
	private String command_l = "";
	private String command_r = "";
	private String tooltip_l = "";
	private String tooltip_r = "";
	
	public TileEntityTardimPanelButtons(class_2338 blockPos, class_2680 blockState) {
		super(TRDTiles.TILE_PANEL_BUTTONS, blockPos, blockState);
	}

	/**
	 * Lets subclasses such as the blue variant bind the same behaviour to their own tile type.
	 */
	public TileEntityTardimPanelButtons(class_2591<?> tileType, class_2338 blockPos, class_2680 blockState) {
		super(tileType, blockPos, blockState);
	}
	
	@Override
	public void method_11014(class_2487 nbt) {
		// A missing key resets the field to empty instead of keeping a value from an earlier load.
		if (nbt.method_10545("command_l")) {
			this.command_l = nbt.method_10558("command_l");
		}else {
			this.command_l = "";
		}
		
		if (nbt.method_10545("command_r")) {
			this.command_r = nbt.method_10558("command_r");
		}else {
			this.command_r = "";
		}
		
		if (nbt.method_10545("tooltip_l")) {
			this.tooltip_l = nbt.method_10558("tooltip_l");
		}else {
			this.tooltip_l = "";
		}
		
		if (nbt.method_10545("tooltip_r")) {
			this.tooltip_r = nbt.method_10558("tooltip_r");
		}else {
			this.tooltip_r = "";
		}
		
		super.method_11014(nbt);
	}
	
	@Override
	public void method_11007(class_2487 nbt) {
		// These keys must match the ones read in method_11014, or the values will not survive a
		// save and load.
		super.method_11007(nbt);
		nbt.method_10582("command_l", this.command_l);
		nbt.method_10582("command_r", this.command_r);
		
		nbt.method_10582("tooltip_l", this.tooltip_l);
		nbt.method_10582("tooltip_r", this.tooltip_r);
	}
	
	@Override
	public String getTooltip(int slot) {
		// Only slots 1 and 3 are held here; every other slot is passed to the base panel.
		if (slot == 1) return this.tooltip_l;
		if (slot == 3) return this.tooltip_r;
		return super.getTooltip(slot);
	}
	
	@Override
	public void setTooltip(String tooltip, int slot) {
		if (slot == 1) {
			this.tooltip_l = tooltip;
		}else if (slot == 3) {
			this.tooltip_r = tooltip;
		}else {
			super.setTooltip(tooltip, slot);
		}
	}
	
	@Override
	public void execute(class_1657 player) {
		super.execute(player);
	}
	
	/**
	 * Button 2 runs the base execute with no command argument. Any number other than 1, 2 or 3
	 * does nothing.
	 */
	public void executeCommand(class_1657 player, int button){
		if (button == 1) {
			execute(this.command_l, player);
		}
		if (button == 2) {
			execute(player);
		}
		if (button == 3) {
			execute(this.command_r, player);
		}
	}
	
	public void setCommand_l(String command_l) {
		this.command_l = command_l;
	}
	
	public void setCommand_r(String command_r) {
		this.command_r = command_r;
	}
	
	public String getCommand_l() {
		return command_l;
	}
	
	public String getCommand_r() {
		return command_r;
	}
	
	public boolean hasCommand(int slot) {
		// For a slot outside 1 to 3, s stays null and the result is false.
		String s = null;
		if (slot == 1) {
			s = this.command_l;
		}else if (slot == 2) {
			s = this.getCommand();
		}else if (slot == 3) {
			s = this.command_r;
		}
		return s != null && s.length() > 0;
	}
	
	@Override
	public boolean hasTooltip(int slot) {
		if (slot == 1) {
			return this.tooltip_l != null && this.tooltip_l.length() > 0;
		}else if (slot == 3) {
			return this.tooltip_r != null && this.tooltip_r.length() > 0;
		}
		return super.hasTooltip(slot);
	}
	
}
