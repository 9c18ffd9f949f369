package com.quasaren.tardim.tardim;

import com.quasaren.tardim.main.Config;
import com.quasaren.tardim.main.Tardim;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * Reads and writes TARDIM records and the interior grid size as JSON under the world folder's
 * tardim/ folder, next to the id map: one file per record, tardim/<id>.json.
 */
public class TardimSaveHandler
{
    /**
     * Must be set before any record is saved or loaded. While it is null, saves fail with a
     * printed error and loads return null.
     */
    public static MinecraftServer SERVER;
    
    private static File getFile(MinecraftServer server, String name)
    {
        return new File(server.method_27050(class_5218.field_24188) + "/tardim/" + name + ".json");
    }
    
    /**
     * Errors are printed and the record stays unsaved, as save() callers expect no exception.
     */
    public static void saveTardisData(TardimData data)
    {
        try
        {
            File file = getFile(SERVER, String.valueOf(data.getId()));
            file.getParentFile().mkdirs();
            // Replaces the whole file on each save.
            Files.writeString(file.toPath(), Tardim.GSON.toJson(data));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * The record saved for this id, or null when none was saved.
     */
    public static TardimData loadTardisData(int id)
    {
        try
        {
            File file = getFile(SERVER, String.valueOf(id));
            // A corrupt file also gives null, the same as no file, so TardimManager.getTardim
            // makes a fresh record for an issued id.
            return file.exists() ? Tardim.GSON.fromJson(Files.readString(file.toPath()), TardimData.class) : null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * The first load of a world stores the configured size; later loads keep the stored one, so
     * the grid of existing interiors does not move when the config changes.
     */
    public static void loadInteriorBounds(MinecraftServer server) throws Exception
    {
        File file = getFile(server, "interior_bounds");
        if (!file.exists())
        {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), Tardim.GSON.toJson(Config.INSTANCE.getInteriorBounds()));
        }
        // Always read back from the file, even right after writing it, e.g. a file holding 256
        // sets 256.
        TardimManager.INTERIOR_BOUNDS = Tardim.GSON.fromJson(Files.readString(file.toPath()), int.class);
    }
}
