/*
 * Scanner panel block that plays TARDIM_BEEP at volume 0.3 and pitch 0.5 when used, then returns
 * BlockBaseTardimPanel's result. It creates a TileEntityTardimScanner and reports m_7898_ as true
 * for every state and position. Its m_6861_ override only sends DebugPackets.m_133708_ for its own
 * position and does not call the parent.
 */
package com.quasaren.common.block;

import com.quasaren.common.init.TRDSounds;
import com.quasaren.tileentity.TileEntityTardimScanner;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.DebugPackets;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockTardimScanner extends BlockBaseTardimPanel {

	public BlockTardimScanner(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TileEntityTardimScanner(pos, state);
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if(!level.f_46443_) {
			// The sound is played at the block's position with a null player argument, and it is
			// skipped whenever the f_46443_ guard is set.
			level.m_5594_(null, pos, TRDSounds.TARDIM_BEEP.get(), SoundSource.BLOCKS, 0.3F, 0.5F);
		}
		return super.m_6227_(state, level, pos, player, hand, hit);
	}
	
	@Override
	public boolean m_7898_(BlockState p_60525_, LevelReader p_60526_, BlockPos p_60527_) {
		// Unconditionally true, ignoring the state, reader and position.
		return true;
	}
	
	@Override
	public void m_6861_(BlockState p_60509_, Level level, BlockPos p_60511_, Block p_60512_, BlockPos p_60513_, boolean p_60514_) {
		// Replaces the inherited m_6861_ entirely; nothing else in this block reacts to this call.
		DebugPackets.m_133708_(level, p_60511_);
	}
}
