/*
 * Control-panel dial block that keeps a four-step ROTATION in its block state. Each interaction
 * advances ROTATION by one step and plays SoundEvents.f_12088_. It creates a
 * TileEntityTardimPanelDial, and its outline is a thin 2-unit plate.
 */
package com.quasaren.common.block;

import com.quasaren.tileentity.TileEntityTardimPanelDial;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockTardimPanelDial extends BlockBaseTardimPanel {

	/**
	 * Values run from 0 to 3; the interaction handler wraps 3 back to 0.
	 */
	public static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation", 0, 3);
	
	public static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 2, 16);

	public BlockTardimPanelDial(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// This override replaces the parent's property list without calling super, so FACING from
		// BlockBaseTardimPanel has to be listed again next to ROTATION.
		builder.m_61104_(FACING, ROTATION);
	}

	@Override
	public BlockEntity m_142194_(BlockPos p_153215_, BlockState p_153216_) {
		return new TileEntityTardimPanelDial(p_153215_, p_153216_);
	}

	@Override
	public VoxelShape m_5940_(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
		return SHAPE;
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand p_60507_, BlockHitResult p_60508_) {
		if(!level.f_46443_) {
			int blockRot = state.m_61143_(ROTATION);
			// Wraps after the last step: 2 becomes 3 and 3 becomes 0, keeping the value inside the
			// 0 to 3 range that m_61124_ would otherwise reject.
			if(blockRot + 1 > 3) {
				blockRot = 0;
			} else {
				blockRot++;
			}
			level.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.3F, 1.0F);
			level.m_46597_(pos, state.m_61124_(ROTATION, blockRot));
		}
		// The parent's result is returned whether or not the f_46443_ guard let the rotation
		// change.
		return super.m_6227_(state, level, pos, player, p_60507_, p_60508_);
	}
}
