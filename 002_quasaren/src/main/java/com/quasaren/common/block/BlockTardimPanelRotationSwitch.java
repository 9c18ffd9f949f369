/*
 * Control-panel lever block whose PULLED flag flips on each interaction. The sound it plays takes
 * its pitch from the flag's value before the flip. It shares FACING with BlockBaseTardimPanel,
 * uses a 2-unit plate outline and creates a TileEntityTardimPanelRotationSwitch.
 */
package com.quasaren.common.block;

import com.quasaren.tileentity.TileEntityTardimPanelRotationSwitch;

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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockTardimPanelRotationSwitch extends BlockBaseTardimPanel {

	/**
	 * A two-valued flag; the only change made to it here is the toggle in the interaction handler.
	 */
	public static final BooleanProperty PULLED = BooleanProperty.m_61465_("pulled");
	
	public static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 2, 16);
	
	public BlockTardimPanelRotationSwitch(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING is listed again because this override does not call the parent's registration.
		builder.m_61104_(FACING, PULLED);
	}

	@Override
	public BlockEntity m_142194_(BlockPos p_153215_, BlockState p_153216_) {
		return new TileEntityTardimPanelRotationSwitch(p_153215_, p_153216_);
	}

	@Override
	public VoxelShape m_5940_(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
		return SHAPE;
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand p_60507_,
			BlockHitResult p_60508_) {
		if(!level.f_46443_) {
			// Pitch is read before the toggle: a pulled switch being released plays at 0.6, and an
			// unpulled one being pulled plays at 0.5.
			float pitch = state.m_61143_(PULLED) ? 0.6f : 0.5f;
			level.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.3F, pitch);
			// Writes the negated flag back, so two clicks return the switch to where it started.
			level.m_46597_(pos, state.m_61124_(PULLED, !state.m_61143_(PULLED)));
		}
		return super.m_6227_(state, level, pos, player, p_60507_, p_60508_);
	}
}
