package com.quasaren.tileentity;

import com.quasaren.common.init.TRDTiles;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Slots 1 and 3 keep their own command and tooltip here. Slot 2 and any other slot go to the base
 * panel.
 */
public class TileEntityTardimPanelButtons extends TileEntityBaseTardimPanel {
	
	private String command_l = "";
	private String command_r = "";
	private String tooltip_l = "";
	private String tooltip_r = "";
	
	public TileEntityTardimPanelButtons(BlockPos blockPos, BlockState blockState) {
		super(TRDTiles.TILE_PANEL_BUTTONS.get(), blockPos, blockState);
	}
	
	/**
	 * Missing keys reset to an empty string, so a tag without them clears old values instead of
	 * keeping them.
	 */
	@Override
	public void m_142466_(CompoundTag nbt) {
		if (nbt.m_128441_("command_l")) {
			this.command_l = nbt.m_128461_("command_l");
		}else {
			this.command_l = "";
		}
		
		if (nbt.m_128441_("command_r")) {
			this.command_r = nbt.m_128461_("command_r");
		}else {
			this.command_r = "";
		}
		
		if (nbt.m_128441_("tooltip_l")) {
			this.tooltip_l = nbt.m_128461_("tooltip_l");
		}else {
			this.tooltip_l = "";
		}
		
		if (nbt.m_128441_("tooltip_r")) {
			this.tooltip_r = nbt.m_128461_("tooltip_r");
		}else {
			this.tooltip_r = "";
		}
		
		super.m_142466_(nbt);
	}
	
	@Override
	public void m_183515_(CompoundTag nbt) {
		super.m_183515_(nbt);
		nbt.m_128359_("command_l", this.command_l);
		nbt.m_128359_("command_r", this.command_r);
		
		nbt.m_128359_("tooltip_l", this.tooltip_l);
		nbt.m_128359_("tooltip_r", this.tooltip_r);
	}
	
	@Override
	public String getTooltip(int slot) {
		// Slot 2 and unknown slots use the base tooltip.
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
	public void execute(Player player) {
		super.execute(player);
	}
	
	/**
	 * Button 2 runs the base panel's command. Other values than 1, 2 or 3 do nothing.
	 */
	public void executeCommand(Player player, int button){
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
	
	/**
	 * Null and empty both count as no command. Unknown slots return false.
	 */
	public boolean hasCommand(int slot) {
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
