package com.quasaren.tardim.main;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Settings read from config/tardim.json in the run folder; the file is written with the defaults
 * when it is absent.
 */
public class Config
{
	public static Config INSTANCE = new Config();
	public static File FILE = new File("config", "tardim.json");

	/**
	 * Side of the square interior cell each TARDIM owns in the TARDIS dimension.
	 */
	private int interior_bounds = 256;

	/**
	 * Caps landing heights at 125, as in the nether, whatever the dimension.
	 */
	private boolean use_nether_height = false;

	public static void load()
	{
		try
		{
			if (FILE.exists())
			{
				try (Reader reader = new FileReader(FILE))
				{
					// Config has a no-argument constructor, so keys missing from the file keep the
					// field defaults above.
					Config read = Tardim.GSON.fromJson(reader, Config.class);
					// Gson returns null for an empty file. Defaults are then used, but the file is
					// not rewritten.
					INSTANCE = read == null ? new Config() : read;
				}
			}
			else
			{
				INSTANCE = new Config();
				FILE.getAbsoluteFile().getParentFile().mkdirs();
				try (Writer writer = new FileWriter(FILE))
				{
					writer.write(Tardim.GSON.toJson(INSTANCE));
				}
			}
		}
		catch (Exception e)
		{
			// A read or parse failure also falls back to defaults and leaves the file as it was.
			e.printStackTrace();
			INSTANCE = new Config();
		}
	}

	public int getInteriorBounds()
	{
		return this.interior_bounds;
	}

	public boolean shouldUseNetherHeight()
	{
		return this.use_nether_height;
	}
}
