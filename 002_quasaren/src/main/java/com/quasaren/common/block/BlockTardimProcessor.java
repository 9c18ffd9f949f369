/*
 * Processor block that acts only when the player uses it inside the TRDDimensions.TARDIS level. It
 * checks the player's permission on the TARDIM that owns the clicked position. With permission, it
 * either sends PacketOpenProcessorGUI to that player or enables the processor's block entity.
 * Without permission, or with no TARDIM found, the player gets a red bold message instead. In any
 * other level nothing happens beyond the parent's handling.
 */
package com.quasaren.common.block;

import com.quasaren.common.init.TRDDimensions;
import com.quasaren.network.NetworkHandler;
import com.quasaren.network.packets.PacketOpenProcessorGUI;
import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;
import com.quasaren.tileentity.TileEntityTardimProcessor;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockTardimProcessor extends BaseEntityBlock {

	public BlockTardimProcessor(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos p_153215_, BlockState p_153216_) {
		return new TileEntityTardimProcessor(p_153215_, p_153216_);
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand p_60507_, BlockHitResult p_60508_) {
		if(!level.f_46443_) {
			// The block entity at pos is cast before the dimension check, but only the enable
			// branch uses it.
			TileEntityTardimProcessor processor = (TileEntityTardimProcessor) level.m_7702_(pos);
			if(level.m_46472_() == TRDDimensions.TARDIS) {
				TardimData data = TardimManager.getFromPos(pos);
				// A null TardimData fails this test just as a missing permission does, so both
				// produce the same message.
				if(data != null && data.hasPermission(player)) {
					// When m_6047_ is true the GUI packet carrying pos goes to the player;
					// otherwise the processor's enable is called with that player.
					if(player.m_6047_()) {
						NetworkHandler.sendTo((ServerPlayer) player, new PacketOpenProcessorGUI(pos));
					} else {
						processor.enable(player);
					}
				} else {
					player.m_5661_(Component.m_237113_("You do not have permission").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD), true);
				}
			}
		}
		// The parent's result is returned on every path, whether or not anything was done.
		return super.m_6227_(state, level, pos, player, p_60507_, p_60508_);
	}
	
	@Override
	public RenderShape m_7514_(BlockState p_49232_) {
		return RenderShape.MODEL;
	}
}
