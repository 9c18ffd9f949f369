/*
 * Registers the mod's blocks with Tardim.BLOCKS and keeps a RegistryObject handle to each one in a
 * static field. It also provides a client hook that gives the rotor a render layer. Each
 * registration goes through registerBlock, which passes a name and a Supplier to the registry, so
 * no block object is built in this class; the registry calls each supplier later. The register
 * calls run while the class initializes, first the two fields initialized at their declarations
 * and then the static block in textual order. Each floor block also gets a TardimTileData, which
 * supplies its block entity type, ticker and factory and reads TRDTiles lazily.
 */
package com.quasaren.common.init;

import com.google.common.base.Supplier;
import com.quasaren.common.block.BlockBluePanelButtons;
import com.quasaren.common.block.BlockFlightLever;
import com.quasaren.common.block.BlockFuelStorage;
import com.quasaren.common.block.BlockPanelButton;
import com.quasaren.common.block.BlockPanelButtons;
import com.quasaren.common.block.BlockPanelLever;
import com.quasaren.common.block.BlockRotor;
import com.quasaren.common.block.BlockTardimCeilingLight;
import com.quasaren.common.block.BlockTardimDoors;
import com.quasaren.common.block.BlockTardimFloor;
import com.quasaren.common.block.BlockTardimInteriorDoors;
import com.quasaren.common.block.BlockTardimPanelComputer;
import com.quasaren.common.block.BlockTardimPanelDial;
import com.quasaren.common.block.BlockTardimPanelRotationSwitch;
import com.quasaren.common.block.BlockTardimRoof;
import com.quasaren.common.block.BlockTardimScanner;
import com.quasaren.common.block.tardim.TardimTTDoorBlock;
import com.quasaren.common.block.tardim.TardimTTRoofBlock;
import com.quasaren.main.Tardim;
import com.quasaren.tileentity.TileEntityTardim;
import com.quasaren.tileentity.tardim.TardimTTTileEntity;
import com.quasaren.tileentity.tardim.TardimType2k05TileEntity;
import com.quasaren.tileentity.tardim.TardimType2k10TileEntity;
import com.quasaren.tileentity.tardim.TardimType2k17TileEntity;
import com.quasaren.tileentity.tardim.TardimType2k18TileEntity;
import com.quasaren.tileentity.tardim.TardimType63TileEntity;
import com.quasaren.tileentity.tardim.TardimType67TileEntity;
import com.quasaren.tileentity.tardim.TardimType70TileEntity;
import com.quasaren.tileentity.tardim.TardimType76TileEntity;
import com.quasaren.tileentity.tardim.TardimType80TileEntity;
import com.quasaren.tileentity.tardim.TardimType96TileEntity;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry handles. There are twelve door, roof and floor families (the base one
 * plus 63, TT, 67, 70, 76, 80, 96, 2k05, 2k10, 2k17 and 2k18), followed by console fittings and
 * decorative roundel blocks. Other code reaches these blocks through the fields and
 * RegistryObject.get(), never by constructing them.
 */
public class TRDBlocks {
	/**
	 * Door and roof use the same Properties chain as every exterior block in this class:
	 * m_284310_, sound f_56736_, m_60913_ with -1.0F and 3600000.0F, then m_222994_ and m_60955_.
	 * A new family that should behave like the existing ones has to keep this exact chain.
	 */
	public static final RegistryObject<Block> DOOR = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door");
	/**
	 * Registered second, after tardim_door and before tardim_floor, because Java runs static
	 * fields initialized at their declaration before a static block that appears later in the
	 * class.
	 */
	public static final RegistryObject<Block> ROOF = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof");
	/**
	 * Declared final but assigned in the static block, where its anonymous TardimTileData is
	 * built. The compiler checks that the static block assigns it exactly once before
	 * initialization ends.
	 */
	public static final RegistryObject<Block> FLOOR;
	/**
	 * The family fields from here through FLOOR_2K18 are plain statics rather than finals. The
	 * static block assigns each one once and nothing in this class writes them again. Each family
	 * has a door, a roof and a floor, and their registry names share one suffix.
	 */
	public static RegistryObject<Block> DOOR_63;
	public static RegistryObject<Block> ROOF_63;
	public static RegistryObject<Block> FLOOR_63;
	public static RegistryObject<Block> DOOR_TT;
	public static RegistryObject<Block> ROOF_TT;
	public static RegistryObject<Block> FLOOR_TT;
	public static RegistryObject<Block> DOOR_67;
	public static RegistryObject<Block> ROOF_67;
	public static RegistryObject<Block> FLOOR_67;
	public static RegistryObject<Block> DOOR_70;
	public static RegistryObject<Block> ROOF_70;
	public static RegistryObject<Block> FLOOR_70;
	public static RegistryObject<Block> DOOR_76;
	public static RegistryObject<Block> ROOF_76;
	public static RegistryObject<Block> FLOOR_76;
	public static RegistryObject<Block> DOOR_80;
	public static RegistryObject<Block> ROOF_80;
	public static RegistryObject<Block> FLOOR_80;
	public static RegistryObject<Block> DOOR_96;
	public static RegistryObject<Block> ROOF_96;
	public static RegistryObject<Block> FLOOR_96;
	public static RegistryObject<Block> DOOR_2K05;
	public static RegistryObject<Block> ROOF_2K05;
	public static RegistryObject<Block> FLOOR_2K05;
	public static RegistryObject<Block> DOOR_2K10;
	public static RegistryObject<Block> ROOF_2K10;
	public static RegistryObject<Block> FLOOR_2K10;
	public static RegistryObject<Block> DOOR_2K17;
	public static RegistryObject<Block> ROOF_2K17;
	public static RegistryObject<Block> FLOOR_2K17;
	public static RegistryObject<Block> DOOR_2K18;
	public static RegistryObject<Block> ROOF_2K18;
	public static RegistryObject<Block> FLOOR_2K18;
	/**
	 * Console and room fittings. They pass one float to m_60978_ instead of calling
	 * m_60913_(-1.0F, 3600000.0F), and none of them calls m_222994_, unlike the exterior blocks
	 * above.
	 */
	public static final RegistryObject<Block> CEILING_LIGHT;
	public static final RegistryObject<Block> FLIGHT_LEVER;
	public static final RegistryObject<Block> PANEL_ROTATION_SWITCH;
	public static final RegistryObject<Block> PANEL_DIAL;
	public static final RegistryObject<Block> PANEL_BUTTONS;
	public static final RegistryObject<Block> PANEL_BUTTONS_BLUE;
	public static final RegistryObject<Block> PANEL_COMPUTER;
	public static final RegistryObject<Block> PANEL_LEVER_VANILLA;
	public static final RegistryObject<Block> PANEL_BUTTON;
	public static final RegistryObject<Block> SCANNER;
	public static final RegistryObject<Block> ROTOR;
	public static final RegistryObject<Block> INTERIOR_DOOR;
	public static final RegistryObject<Block> FUEL_STORAGE;
	/**
	 * Roundels come in pairs, a full block and a half block for each colour. ROUNDEL and
	 * ROUNDEL_HALF are the two without a colour suffix.
	 */
	public static final RegistryObject<Block> ROUNDEL;
	public static final RegistryObject<Block> ROUNDEL_HALF;
	public static final RegistryObject<Block> ROUNDEL_ORANGE;
	public static final RegistryObject<Block> ROUNDEL_HALF_ORANGE;
	public static final RegistryObject<Block> ROUNDEL_MAGENTA;
	public static final RegistryObject<Block> ROUNDEL_HALF_MAGENTA;
	public static final RegistryObject<Block> ROUNDEL_LIGHT_BLUE;
	public static final RegistryObject<Block> ROUNDEL_HALF_LIGHT_BLUE;
	public static final RegistryObject<Block> ROUNDEL_YELLOW;
	public static final RegistryObject<Block> ROUNDEL_HALF_YELLOW;
	public static final RegistryObject<Block> ROUNDEL_LIGHT_GREEN;
	public static final RegistryObject<Block> ROUNDEL_HALF_LIGHT_GREEN;
	public static final RegistryObject<Block> ROUNDEL_PINK;
	public static final RegistryObject<Block> ROUNDEL_HALF_PINK;
	public static final RegistryObject<Block> ROUNDEL_GREY;
	public static final RegistryObject<Block> ROUNDEL_HALF_GREY;
	public static final RegistryObject<Block> ROUNDEL_LIGHT_GREY;
	public static final RegistryObject<Block> ROUNDEL_HALF_LIGHT_GREY;
	public static final RegistryObject<Block> ROUNDEL_CYAN;
	public static final RegistryObject<Block> ROUNDEL_HALF_CYAN;
	public static final RegistryObject<Block> ROUNDEL_PURPLE;
	public static final RegistryObject<Block> ROUNDEL_HALF_PURPLE;
	public static final RegistryObject<Block> ROUNDEL_BLUE;
	public static final RegistryObject<Block> ROUNDEL_HALF_BLUE;
	public static final RegistryObject<Block> ROUNDEL_BROWN;
	public static final RegistryObject<Block> ROUNDEL_HALF_BROWN;
	public static final RegistryObject<Block> ROUNDEL_GREEN;
	public static final RegistryObject<Block> ROUNDEL_HALF_GREEN;
	public static final RegistryObject<Block> ROUNDEL_RED;
	public static final RegistryObject<Block> ROUNDEL_HALF_RED;
	public static final RegistryObject<Block> ROUNDEL_BLACK;
	public static final RegistryObject<Block> ROUNDEL_HALF_BLACK;

	/**
	 * Every member is static, so this constructor does nothing and an instance carries no state.
	 */
	public TRDBlocks() {

	}

	/**
	 * Assigns client render layers. ROTOR is the only block this class passes to
	 * registerRenderType. ItemBlockRenderTypes and RenderType come from the client renderer
	 * package, so this must be called from client-side setup.
	 */
	public static void registerRenderTypes() {
		// ROTOR.get() returns the block the registry built from its supplier. Forge's
		// RegistryObject throws when its entry is not yet present, so this call must come after
		// block registration has finished.
		registerRenderType((Block) ROTOR.get(), RenderType.m_110457_());
	}

	/**
	 * Every block in this class is registered through this helper. It passes the Supplier
	 * unchanged to Tardim.BLOCKS.register under the given registry name and returns the handle.
	 * Only the supplier is stored, so the block constructor runs when the registry calls it, not
	 * here. All registry names in this class are distinct, such as tardim_floor_type_63 and
	 * tardim_floor_tt, and new names must stay distinct.
	 */
	public static final RegistryObject<Block> registerBlock(Supplier<Block> block, String name) {
		// regObj is only a handle at this point. It gives a block through get() once the registry
		// has called the supplier.
		RegistryObject<Block> regObj = Tardim.BLOCKS.register(name, block);
		return regObj;
	}

	/**
	 * Passes the block and layer straight to ItemBlockRenderTypes.setRenderLayer without checks.
	 * It needs a resolved Block instance, which is why callers pass the result of
	 * RegistryObject.get() and not the handle.
	 */
	public static void registerRenderType(Block block, RenderType renderType) {
		ItemBlockRenderTypes.setRenderLayer(block, renderType);
	}

	static {
		// The base floor is the pattern every family floor below copies. Its Properties match DOOR
		// and ROOF, and it also gets a TardimTileData that ties it to one block entity type. In
		// each family only the floor gets such data; doors and roofs receive Properties alone.
		FLOOR = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TileEntityTardim>() {
			public BlockEntityType<TileEntityTardim> getType() {
				// TRDTiles.TILE_TARDIM is read inside this method, so it is resolved only when the
				// floor calls getType, not while this class initializes. The raw cast lets the
				// value be returned as BlockEntityType<TileEntityTardim> without the compiler
				// checking its type argument. Keeping it paired with the object built in
				// createBlockEntity is therefore up to the maintainer.
				return (BlockEntityType)TRDTiles.TILE_TARDIM.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				// Builds a new lambda on each call. The lambda casts the block entity to
				// TileEntityTardim and passes level, position, state and entity to the static
				// TileEntityTardim.tick. Any block entity that is not a TileEntityTardim fails
				// that cast with ClassCastException.
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				// Factory for the block entity placed with this floor. Its class has to match the
				// type getType returns, here TileEntityTardim for TILE_TARDIM.
				return new TileEntityTardim(pos, state);
			}
		}), "tardim_floor");
		// The type 63 family repeats the base triple, and each registry name is the base name plus
		// _type_63. Door and roof keep the shared exterior Properties, so only the floor's tile
		// data sets this family apart.
		DOOR_63 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_63");
		ROOF_63 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_63");
		// Same shape as the base floor's data, with three pieces that change together: the generic
		// argument, the TRDTiles entry TILE_TARDIM_TYPE_63 and the TardimType63TileEntity
		// constructor. Changing one without the others breaks the getType and createBlockEntity
		// pairing, and the raw cast in getType keeps the compiler from catching it.
		FLOOR_63 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType63TileEntity>() {
			public BlockEntityType<TardimType63TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_63.get();
			}

			// The ticker is still typed and cast as TileEntityTardim, not TardimType63TileEntity,
			// so every family floor shares TileEntityTardim.tick. Each family's entity has to pass
			// that cast.
			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType63TileEntity(pos, state);
			}
		}), "tardim_floor_type_63");
		// TT is the only family here with its own door and roof classes, TardimTTDoorBlock and
		// TardimTTRoofBlock. Its registry names also leave out the type_ infix, as in
		// tardim_door_tt. Its Properties still follow the shared exterior chain.
		DOOR_TT = registerBlock(() -> new TardimTTDoorBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_tt");
		ROOF_TT = registerBlock(() -> new TardimTTRoofBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_tt");
		// The TT floor is still a plain BlockTardimFloor, paired with TILE_TARDIM_TT and the
		// TardimTTTileEntity constructor.
		FLOOR_TT = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimTTTileEntity>() {
			public BlockEntityType<TardimTTTileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TT.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimTTTileEntity(pos, state);
			}
		}), "tardim_floor_tt");
		// From type 67 on, each family copies the type 63 block exactly: BlockTardimDoors,
		// BlockTardimRoof and a BlockTardimFloor. They differ only in suffix, TRDTiles entry and
		// entity class. To add a family, copy one block, rename its three fields and three names,
		// and point the floor data at a matching TRDTiles entry and constructor.
		DOOR_67 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_67");
		ROOF_67 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_67");
		// Pairs TILE_TARDIM_TYPE_67 with TardimType67TileEntity; the ticker stays the shared
		// TileEntityTardim one.
		FLOOR_67 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType67TileEntity>() {
			public BlockEntityType<TardimType67TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_67.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType67TileEntity(pos, state);
			}
		}), "tardim_floor_type_67");
		DOOR_70 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_70");
		ROOF_70 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_70");
		// Pairs TILE_TARDIM_TYPE_70 with TardimType70TileEntity, the same three-part change as for
		// type 67.
		FLOOR_70 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType70TileEntity>() {
			public BlockEntityType<TardimType70TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_70.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType70TileEntity(pos, state);
			}
		}), "tardim_floor_type_70");
		DOOR_76 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_76");
		ROOF_76 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_76");
		// Pairs TILE_TARDIM_TYPE_76 with TardimType76TileEntity; the Properties chain is identical
		// to the base floor.
		FLOOR_76 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType76TileEntity>() {
			public BlockEntityType<TardimType76TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_76.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType76TileEntity(pos, state);
			}
		}), "tardim_floor_type_76");
		DOOR_80 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_80");
		ROOF_80 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_80");
		// Pairs TILE_TARDIM_TYPE_80 with TardimType80TileEntity.
		FLOOR_80 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType80TileEntity>() {
			public BlockEntityType<TardimType80TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_80.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType80TileEntity(pos, state);
			}
		}), "tardim_floor_type_80");
		DOOR_96 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_96");
		ROOF_96 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_96");
		// Pairs TILE_TARDIM_TYPE_96 with TardimType96TileEntity.
		FLOOR_96 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType96TileEntity>() {
			public BlockEntityType<TardimType96TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_96.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType96TileEntity(pos, state);
			}
		}), "tardim_floor_type_96");
		// The 2k families use a lowercase k in registry names, as in tardim_door_type_2k05, while
		// the field names use 2K05. Minecraft resource names accept only lowercase letters, so new
		// names must keep the lowercase form.
		DOOR_2K05 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_2k05");
		ROOF_2K05 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_2k05");
		// The TRDTiles constant TILE_TARDIM_TYPE_2K05 uses an uppercase K, and the entity class
		// TardimType2k05TileEntity a lowercase one. Both must refer to the same family.
		FLOOR_2K05 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType2k05TileEntity>() {
			public BlockEntityType<TardimType2k05TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_2K05.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType2k05TileEntity(pos, state);
			}
		}), "tardim_floor_type_2k05");
		DOOR_2K10 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_2k10");
		ROOF_2K10 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_2k10");
		// Pairs TILE_TARDIM_TYPE_2K10 with TardimType2k10TileEntity.
		FLOOR_2K10 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType2k10TileEntity>() {
			public BlockEntityType<TardimType2k10TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_2K10.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType2k10TileEntity(pos, state);
			}
		}), "tardim_floor_type_2k10");
		DOOR_2K17 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_2k17");
		ROOF_2K17 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_2k17");
		// Pairs TILE_TARDIM_TYPE_2K17 with TardimType2k17TileEntity.
		FLOOR_2K17 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType2k17TileEntity>() {
			public BlockEntityType<TardimType2k17TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_2K17.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType2k17TileEntity(pos, state);
			}
		}), "tardim_floor_type_2k17");
		// The last exterior family. The rest of the static block registers blocks that get no tile
		// data.
		DOOR_2K18 = registerBlock(() -> new BlockTardimDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_door_type_2k18");
		ROOF_2K18 = registerBlock(() -> new BlockTardimRoof(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()), "tardim_roof_type_2k18");
		// Pairs TILE_TARDIM_TYPE_2K18 with TardimType2k18TileEntity and ends the block entity
		// pairings in this class.
		FLOOR_2K18 = registerBlock(() -> new BlockTardimFloor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_(), new BlockTardimFloor.TardimTileData<TardimType2k18TileEntity>() {
			public BlockEntityType<TardimType2k18TileEntity> getType() {
				return (BlockEntityType)TRDTiles.TILE_TARDIM_TYPE_2K18.get();
			}

			public BlockEntityTicker<? super TileEntityTardim> getTicker() {
				return (level, pos, state, blockEntity) -> {
					TileEntityTardim.tick(level, pos, state, (TileEntityTardim)blockEntity);
				};
			}

			public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
				return new TardimType2k18TileEntity(pos, state);
			}
		}), "tardim_floor_type_2k18");
		// The ceiling light and the rotor are the only fittings with sound f_56744_ and 0.5F for
		// m_60978_. The other console controls use 1.0F.
		CEILING_LIGHT = registerBlock(() -> new BlockTardimCeilingLight(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60978_(0.5F).m_60955_()), "ceiling_light");
		FLIGHT_LEVER = registerBlock(() -> new BlockFlightLever(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.0F).m_60955_()), "flight_lever");
		PANEL_ROTATION_SWITCH = registerBlock(() -> new BlockTardimPanelRotationSwitch(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.0F).m_60955_()), "panel_rotation_switch");
		PANEL_DIAL = registerBlock(() -> new BlockTardimPanelDial(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.0F).m_60955_()), "panel_dial");
		// Button-style panels, the scanner and all roundels use sound f_56742_. Levers, dial,
		// switch, computer, interior door and fuel storage use f_56736_, like the exterior blocks.
		PANEL_BUTTONS = registerBlock(() -> new BlockPanelButtons(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.0F).m_60955_()), "panel_buttons");
		PANEL_BUTTONS_BLUE = registerBlock(() -> new BlockBluePanelButtons(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.0F).m_60955_()), "panel_buttons_blue");
		PANEL_COMPUTER = registerBlock(() -> new BlockTardimPanelComputer(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.0F).m_60955_()), "panel_computer");
		// The field name PANEL_LEVER_VANILLA differs from its registry name panel_lever, and
		// lookups by name must use panel_lever.
		PANEL_LEVER_VANILLA = registerBlock(() -> new BlockPanelLever(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.0F).m_60955_()), "panel_lever");
		PANEL_BUTTON = registerBlock(() -> new BlockPanelButton(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.0F).m_60955_()), "panel_button");
		SCANNER = registerBlock(() -> new BlockTardimScanner(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.0F).m_60955_()), "scanner");
		// ROTOR is the field registerRenderTypes reads. Renaming or removing it means changing
		// that method as well.
		ROTOR = registerBlock(() -> new BlockRotor(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60978_(0.5F).m_60955_()), "rotor");
		// Interior door and fuel storage pass 1.8F to m_60978_, the same value as the roundels,
		// and still call m_60955_ like the other fittings.
		INTERIOR_DOOR = registerBlock(() -> new BlockTardimInteriorDoors(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.8F).m_60955_()), "tardim_interior_door");
		FUEL_STORAGE = registerBlock(() -> new BlockFuelStorage(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.8F).m_60955_()), "fuel_storage");
		// Roundels are plain Block instances with no subclass, so they add no behaviour of their
		// own. They are also the only blocks in this class that do not call m_60955_.
		ROUNDEL = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel");
		ROUNDEL_HALF = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half");
		// Each colour repeats the same Properties, and only the registry name changes. The colours
		// run orange, magenta, light blue, yellow, light green, pink, grey, light grey, cyan,
		// purple, blue, brown, green, red and black, and each is followed by its half variant.
		ROUNDEL_ORANGE = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_orange");
		ROUNDEL_HALF_ORANGE = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_orange");
		ROUNDEL_MAGENTA = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_magenta");
		ROUNDEL_HALF_MAGENTA = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_magenta");
		ROUNDEL_LIGHT_BLUE = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_light_blue");
		ROUNDEL_HALF_LIGHT_BLUE = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_light_blue");
		ROUNDEL_YELLOW = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_yellow");
		ROUNDEL_HALF_YELLOW = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_yellow");
		ROUNDEL_LIGHT_GREEN = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_light_green");
		ROUNDEL_HALF_LIGHT_GREEN = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_light_green");
		ROUNDEL_PINK = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_pink");
		ROUNDEL_HALF_PINK = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_pink");
		ROUNDEL_GREY = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_grey");
		ROUNDEL_HALF_GREY = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_grey");
		ROUNDEL_LIGHT_GREY = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_light_grey");
		ROUNDEL_HALF_LIGHT_GREY = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_light_grey");
		ROUNDEL_CYAN = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_cyan");
		ROUNDEL_HALF_CYAN = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_cyan");
		ROUNDEL_PURPLE = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_purple");
		ROUNDEL_HALF_PURPLE = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_purple");
		ROUNDEL_BLUE = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_blue");
		ROUNDEL_HALF_BLUE = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_blue");
		ROUNDEL_BROWN = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_brown");
		ROUNDEL_HALF_BROWN = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_brown");
		ROUNDEL_GREEN = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_green");
		ROUNDEL_HALF_GREEN = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_green");
		ROUNDEL_RED = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_red");
		ROUNDEL_HALF_RED = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_red");
		ROUNDEL_BLACK = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_black");
		// The last registration. When the static block finishes, every RegistryObject field in the
		// class has been assigned.
		ROUNDEL_HALF_BLACK = registerBlock(() -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(1.8F)), "roundel_half_black");
	}
}
