package com.quasaren.tardim.util.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * A box of block states with the block-entity data of its positions, written as JSON by
 * Tardim.GSON. The palette names each distinct state by block id and property values; blocks
 * holds one palette index per position, x fastest, then z, then y.
 */
public class Schematic
{
	private int dimX;
	private int dimY;
	private int dimZ;
	private List<PaletteEntry> palette = new ArrayList<>();
	/**
	 * Length dimX * dimY * dimZ. Each entry must be a valid index into palette.
	 */
	private int[] blocks;
	private List<Tile> tiles = new ArrayList<>();
	/**
	 * Gson skips transient fields, so this list is rebuilt from the palette on first use. Palette
	 * and states stay in the same order, so an index means the same thing in both.
	 */
	private transient List<class_2680> states;

	public Schematic(int dimX, int dimY, int dimZ)
	{
		this.dimX = dimX;
		this.dimY = dimY;
		this.dimZ = dimZ;
		// Example: a 2 by 3 by 4 box holds 24 entries.
		this.blocks = new int[dimX * dimY * dimZ];
	}

	public int getSchemDimX()
	{
		return this.dimX;
	}

	public int getSchemDimY()
	{
		return this.dimY;
	}

	public int getSchemDimZ()
	{
		return this.dimZ;
	}

	public List<Tile> getTiles()
	{
		return this.tiles;
	}

	/**
	 * An unknown block id reads as air, and a property the block lacks, or a value it does not
	 * allow, is left at the block's default.
	 */
	public class_2680 getBlockState(int x, int y, int z)
	{
		if (this.states == null)
		{
			this.states = new ArrayList<>();
			for (PaletteEntry entry : this.palette)
			{
				class_2680 state = class_7923.field_41175.method_10223(new class_2960(entry.block)).method_9564();
				for (class_2769<?> property : state.method_28501())
				{
					if (entry.properties != null && entry.properties.containsKey(property.method_11899()))
					{
						state = with(state, property, entry.properties.get(property.method_11899()));
					}
				}
				this.states.add(state);
			}
		}
		return this.states.get(this.blocks[index(x, y, z)]);
	}

	public void setBlockState(int x, int y, int z, class_2680 state)
	{
		// Writing after a read reuses the states built from the palette, so a new state is
		// appended to both lists in step.
		if (this.states == null)
		{
			this.states = new ArrayList<>();
		}
		// indexOf compares states by equality, so each distinct state gets exactly one palette
		// entry.
		int i = this.states.indexOf(state);
		if (i < 0)
		{
			i = this.states.size();
			this.states.add(state);
			PaletteEntry entry = new PaletteEntry();
			entry.block = class_7923.field_41175.method_10221(state.method_26204()).toString();
			for (class_2769<?> property : state.method_28501())
			{
				entry.properties.put(property.method_11899(), name(state, property));
			}
			this.palette.add(entry);
		}
		this.blocks[index(x, y, z)] = i;
	}

	private int index(int x, int y, int z)
	{
		// Example: in a box 5 wide and 4 deep, (1, 2, 3) is 1 + 5 * (3 + 4 * 2) = 56.
		return x + this.dimX * (z + this.dimZ * y);
	}

	private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value)
	{
		return property.method_11900(value).map(v -> state.method_11657(property, v)).orElse(state);
	}

	private static <T extends Comparable<T>> String name(class_2680 state, class_2769<T> property)
	{
		return property.method_11901(state.method_11654(property));
	}

	public static class PaletteEntry
	{
		private String block;
		/**
		 * TreeMap keeps the property names sorted, so the JSON comes out in a stable order.
		 */
		private Map<String, String> properties = new TreeMap<>();
	}

	/**
	 * Block-entity data (as SNBT) at a position relative to the box's lowest corner.
	 */
	public static class Tile
	{
		public int x;
		public int y;
		public int z;
		public String nbt;

		public Tile(int x, int y, int z, String nbt)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.nbt = nbt;
		}
	}
}
