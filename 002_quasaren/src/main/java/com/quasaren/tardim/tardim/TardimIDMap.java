/*
 * Tracks allocated TARDIM ids in one shared INSTANCE, stored as JSON at tardim/map.dat under the
 * path the server returns for class_5218.field_24188. load must run before INSTANCE is used: on
 * first run it creates the directory and an empty map file, and otherwise it replaces INSTANCE
 * with the parsed contents. save writes INSTANCE back, creating an empty map if none exists.
 */
package com.quasaren.tardim.tardim;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class TardimIDMap
{
    public static Gson GSON = new Gson();
    public List<Integer> ids = new ArrayList<Integer>();
    public static TardimIDMap INSTANCE;
    
    public static void load(MinecraftServer server) throws Exception
    {
        File file = new File(server.method_27050(class_5218.field_24188) + "/tardim/map.dat");
        System.out.println("aksjdhalksjdhlaks");
        if (!file.exists())
        {
            file.getParentFile().mkdirs();
            INSTANCE = new TardimIDMap();
            save(server);
            return;
        }
        
        BufferedReader reader = new BufferedReader(new FileReader(file));
        StringBuffer sb = new StringBuffer();
        String line = null;
        while ((line = reader.readLine()) != null)
            sb.append(line);
        reader.close();
        
        // An empty file parses to null, and the following save then writes a fresh empty map.
        INSTANCE = GSON.fromJson(sb.toString(), TardimIDMap.class); 
        
        if (INSTANCE == null)
            save(server);
    }
    
    public static void save(MinecraftServer server) throws Exception
    {
        if (INSTANCE == null)
            INSTANCE = new TardimIDMap();
        
        File file = new File(server.method_27050(class_5218.field_24188) + "/tardim/map.dat");
        if (!file.exists())
            file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write(GSON.toJson(INSTANCE));
        writer.close();
    }
    
    /**
     * Appends the current size and returns the new size, so ids are numbered from 1: on an empty
     * map the list becomes [0] and 1 is returned. Callers must call save afterwards to persist it.
     */
    public int
        register()
    {
        this.ids.add(this.ids.size());
        return this.ids.size();
    }
}
