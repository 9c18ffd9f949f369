package com.quasaren.tardim.util.world;

import com.quasaren.tardim.main.Tardim;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_5321;

/**
 * Reading, writing and queued building of Schematic boxes.
 */
public class SchematicUtils
{
	public enum FileLocation
	{
		/**
		 * Shipped in the mod's resources, as assets/tardim/schematics/NAME.schm.
		 */
		INTERNAL,
		/**
		 * A file, named by its path.
		 */
		EXTERNAL
	}

	/**
	 * Chunks wait here until BuildEventHandler places them, the head chunk of each queue per call.
	 */
	public enum GenerationQueue
	{
		DEFAULT,
		TARDIS;

		/**
		 * One list per constant, shared by every caller of that queue.
		 */
		private final List<SchematicChunk> list = new ArrayList<>();

		public List<SchematicChunk> getList()
		{
			return this.list;
		}
	}

	public interface BlockUpdater
	{
		void replaceBlock(class_1937 world, class_2338 pos);
	}

	/**
	 * Returns null, after printing the error, when the schematic cannot be read.
	 */
	public static Schematic loadSchematic(String name, FileLocation location)
	{
		// A missing INTERNAL resource gives a null stream, and the reader constructor then throws.
		// The catch turns that into null.
		try (Reader reader = location == FileLocation.INTERNAL
				? new InputStreamReader(SchematicUtils.class.getResourceAsStream("/assets/tardim/schematics/" + name + ".schm"), StandardCharsets.UTF_8)
				: new FileReader(name, StandardCharsets.UTF_8))
		{
			// Gson returns null for an empty file instead of throwing.
			return Tardim.GSON.fromJson(reader, Schematic.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Writes the box between the two corners, both included, to file, with the data of its block
	 * entities. Returns false, after printing the error, when the file cannot be written.
	 */
	public static boolean saveSchematic(File file, class_1937 world, class_2338 pos1, class_2338 pos2)
	{
		// Takes the lower value on each axis, so the two corners may be given in any order.
		class_2338 min = new class_2338(Math.min(pos1.method_10263(), pos2.method_10263()), Math.min(pos1.method_10264(), pos2.method_10264()), Math.min(pos1.method_10260(), pos2.method_10260()));
		// Both ends count: corners at x 2 and x 5 give a width of 4.
		Schematic schematic = new Schematic(Math.abs(pos1.method_10263() - pos2.method_10263()) + 1, Math.abs(pos1.method_10264() - pos2.method_10264()) + 1, Math.abs(pos1.method_10260() - pos2.method_10260()) + 1);
		for (int y = 0; y < schematic.getSchemDimY(); y++)
		{
			for (int z = 0; z < schematic.getSchemDimZ(); z++)
			{
				for (int x = 0; x < schematic.getSchemDimX(); x++)
				{
					class_2338 pos = min.method_10069(x, y, z);
					schematic.setBlockState(x, y, z, world.method_8320(pos));
					class_2586 tile = world.method_8321(pos);
					if (tile != null)
					{
						// Tile positions are relative to min, the same as the block indices.
						schematic.getTiles().add(new Schematic.Tile(x, y, z, tile.method_38244().method_10714()));
					}
				}
			}
		}
		// The absolute form gives a parent folder even for a bare file name, where getParentFile
		// would otherwise return null.
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8))
		{
			writer.write(Tardim.GSON.toJson(schematic));
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Queues the schematic with its lowest corner at origin, one chunk per layer, bottom up. Each
	 * chunk places its layer's blocks, then loads the data of its block entities.
	 */
	public static void generateSchematic(GenerationQueue queue, class_1937 world, class_2338 origin, Schematic schematic)
	{
		// One chunk per layer, so a taller schematic takes more queue entries.
		for (int y = 0; y < schematic.getSchemDimY(); y++)
		{
			SchematicChunk chunk = new SchematicChunk(world.method_27983());
			for (int z = 0; z < schematic.getSchemDimZ(); z++)
			{
				for (int x = 0; x < schematic.getSchemDimX(); x++)
				{
					chunk.getBlocks().add(new SchematicChunk.SchematicChunkBlockState(origin.method_10069(x, y, z), schematic.getBlockState(x, y, z), null));
				}
			}
			// The whole tile list is scanned once per layer. Only the tiles on this layer are
			// added, after its blocks.
			for (Schematic.Tile tile : schematic.getTiles())
			{
				if (tile.y == y)
				{
					chunk.getBlocks().add(new SchematicChunk.SchematicChunkBlockState(origin.method_10069(tile.x, tile.y, tile.z), null, tile.nbt));
				}
			}
			// Appended at the end, so the layers run bottom up and after anything already queued.
			queue.getList().add(chunk);
		}
	}

	public static class SchematicChunk
	{
		private final class_5321<class_1937> world;
		private final List<SchematicChunkBlockState> blocks = new ArrayList<>();

		public SchematicChunk(class_5321<class_1937> world)
		{
			this.world = world;
		}

		public class_5321<class_1937> getWorld()
		{
			return this.world;
		}

		public List<SchematicChunkBlockState> getBlocks()
		{
			return this.blocks;
		}

		/**
		 * Either a state to place or, with a null state, block-entity data (SNBT) to load.
		 */
		public static class SchematicChunkBlockState
		{
			private final class_2338 pos;
			private final class_2680 block;
			private final String nbt;
			private BlockUpdater blockUpdater;

			public SchematicChunkBlockState(class_2338 pos, class_2680 block, String nbt)
			{
				this.pos = pos;
				this.block = block;
				this.nbt = nbt;
			}

			public class_2338 getPos()
			{
				return this.pos;
			}

			public class_2680 getBlock()
			{
				return this.block;
			}

			public String getNbt()
			{
				return this.nbt;
			}

			public BlockUpdater getBlockUpdater()
			{
				return this.blockUpdater;
			}
		}
	}
}
