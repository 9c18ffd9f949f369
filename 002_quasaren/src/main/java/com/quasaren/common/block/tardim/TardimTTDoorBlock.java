package com.quasaren.common.block.tardim;

import com.quasaren.common.block.BlockTardimDoors;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TardimTTDoorBlock extends BlockTardimDoors
{
    /**
     * Thin one-unit panels flush against the named face. They are used whenever FRONT is false,
     * whatever OPEN says.
     */
    public static final VoxelShape CLOSED_NORTH = Block.m_49796_(0, 0, 0, 16, 16, 1);
    public static final VoxelShape CLOSED_SOUTH = Block.m_49796_(0, 0, 15, 16, 16, 16);
    public static final VoxelShape CLOSED_EAST = Block.m_49796_(15, 0, 0, 16, 16, 16);
    public static final VoxelShape CLOSED_WEST = Block.m_49796_(0, 0, 0, 1, 16, 16);

    /**
     * Each door shape is three boxes merged pairwise by reduce. With three elements the Optional
     * is always present, so get() cannot throw. In the open shapes the middle panel shrinks to a
     * one-unit strip beside a post, leaving the doorway clear.
     */
    public static final VoxelShape OPEN_NORTH_DOOR = Stream.of(
        Block.m_49796_(2, 0, 0, 3, 16, 2),
        Block.m_49796_(0, 0, 0, 2, 16, 3),
        Block.m_49796_(14, 0, 0, 16, 16, 3)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    /**
     * Closed: a post three units deep at each edge (0 to 2 and 14 to 16), joined by a panel two
     * units deep spanning 2 to 14.
     */
    public static final VoxelShape CLOSED_NORTH_DOOR = Stream.of(
        Block.m_49796_(14, 0, 0, 16, 16, 3),
        Block.m_49796_(2, 0, 0, 14, 16, 2),
        Block.m_49796_(0, 0, 0, 2, 16, 3)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();

    public static final VoxelShape OPEN_WEST_DOOR = Stream.of(
        Block.m_49796_(0, 0, 13, 2, 16, 14),
        Block.m_49796_(0, 0, 14, 3, 16, 16),
        Block.m_49796_(0, 0, 0, 3, 16, 2)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    public static final VoxelShape CLOSED_WEST_DOOR = Stream.of(
        Block.m_49796_(0, 0, 0, 3, 16, 2),
        Block.m_49796_(0, 0, 2, 2, 16, 14),
        Block.m_49796_(0, 0, 14, 3, 16, 16)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();

    public static final VoxelShape OPEN_SOUTH_DOOR = Stream.of(
        Block.m_49796_(13, 0, 14, 14, 16, 16),
        Block.m_49796_(14, 0, 13, 16, 16, 16),
        Block.m_49796_(0, 0, 13, 2, 16, 16)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    public static final VoxelShape CLOSED_SOUTH_DOOR = Stream.of(
        Block.m_49796_(0, 0, 13, 2, 16, 16),
        Block.m_49796_(2, 0, 14, 14, 16, 16),
        Block.m_49796_(14, 0, 13, 16, 16, 16)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();

    public static final VoxelShape OPEN_EAST_DOOR = Stream.of(
            Block.m_49796_(14, 0, 2, 16, 16, 3),
            Block.m_49796_(13, 0, 0, 16, 16, 2),
            Block.m_49796_(13, 0, 14, 16, 16, 16)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    public static final VoxelShape CLOSED_EAST_DOOR = Stream.of(
            Block.m_49796_(13, 0, 14, 16, 16, 16),
            Block.m_49796_(14, 0, 2, 16, 16, 14),
            Block.m_49796_(13, 0, 0, 16, 16, 2)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();

    public TardimTTDoorBlock(BlockBehaviour.Properties settings)
    {
        super(settings);
    }

    /**
     * FRONT blocks get the framed door shapes, others the thin panel on their face; facings
     * outside the four fall back to the parent.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        boolean open = state.m_61143_(OPEN);
        boolean isFront = state.m_61143_(FRONT);

        switch (state.m_61143_(FACING))
        {
            case NORTH:
                return isFront ? open ? OPEN_NORTH_DOOR : CLOSED_NORTH_DOOR : CLOSED_NORTH;
            case SOUTH:
                return isFront ? open ? OPEN_SOUTH_DOOR : CLOSED_SOUTH_DOOR : CLOSED_SOUTH;
            case EAST:
                return isFront ? open ? OPEN_EAST_DOOR : CLOSED_EAST_DOOR : CLOSED_EAST;
            case WEST:
                return isFront ? open ? OPEN_WEST_DOOR : CLOSED_WEST_DOOR : CLOSED_WEST;
            default:
                return super.m_5940_(state, world, pos,  context);
        }
    }

    /**
     * Only OPEN states are overridden here, and FRONT is not checked, so an open non-front block
     * also gets the framed open shape. Closed states and other facings fall through to the parent.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        if (state.m_61143_(OPEN))
        {
            switch (state.m_61143_(FACING))
            {
                case NORTH:
                    return OPEN_NORTH_DOOR;
                case SOUTH:
                    return OPEN_SOUTH_DOOR;
                case EAST:
                    return OPEN_EAST_DOOR;
                case WEST:
                    return OPEN_WEST_DOOR;
            }
        }

        return super.m_5939_(state, world, pos, context);
    }
}
