package com.quasaren.tardim.tardim;

import com.quasaren.tardim.main.Config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2338;

/**
 * Keeps the loaded TARDIM records and finds them by id or by position in the TARDIS dimension,
 * where each id owns one square cell of side INTERIOR_BOUNDS blocks. Cells run in rows of
 * GRID_WIDTH along x, from x and z 0: id 1 is cell (0, 0), id 2 is (1, 0), id GRID_WIDTH + 1 is
 * (0, 1).
 */
public class TardimManager
{
    /**
     * Copied from Config when the class first loads, so Config.load must run before that.
     * TardimSaveHandler.loadInteriorBounds then replaces it with the world's stored size.
     */
    public static int INTERIOR_BOUNDS = Config.INSTANCE.getInteriorBounds();
    public static final int GRID_WIDTH = 1000;
    
    /**
     * Title-cased dimension names, as the reload data gives them, to dimension ids.
     */
    public static Map<String, String> DIMENSION_MAP = new HashMap<String, String>();
    private static Map<class_1792, Double> FUEL_MAP = new HashMap<class_1792, Double>();
    /**
     * Entries are not removed in this class. getCache exposes the map for that.
     */
    private static Map<Integer, TardimData> CACHE = new HashMap<Integer, TardimData>();
    
    public static Map<Integer, TardimData> getCache()
    {
        return CACHE;
    }
    
    /**
     * The cached record, else the saved one, else a new record when the id map has issued the
     * id; null for an id never issued.
     */
    public static TardimData getTardim(int id)
    {
        TardimData data = CACHE.get(id);
        if (data == null)
        {
            data = TardimSaveHandler.loadTardisData(id);
            // id > 0 keeps the 0 returned outside the grid from ever getting a record.
            if (data == null && id > 0 && id <= TardimIDMap.INSTANCE.ids.size())
                data = new TardimData(id);
            if (data != null)
                CACHE.put(id, data);
        }
        
        return data;
    }
    
    /**
     * The grid cell of an id as x and z (y is 0).
     */
    public static class_2338 getXZForMap(int id)
    {
        // For example, id 1001 gives cell (0, 0, 1). Multiply by INTERIOR_BOUNDS for block
        // coordinates.
        return new class_2338((id - 1) % GRID_WIDTH, 0, (id - 1) / GRID_WIDTH);
    }
    
    /**
     * The id whose cell holds block x, z; 0 (never issued) outside the grid.
     */
    public static int getIDForXZ(int x, int z)
    {
        // floorDiv sends negative coordinates to negative cells, e.g. x -1 with size 256 gives -1,
        // not 0, and is rejected below.
        int cx = Math.floorDiv(x, INTERIOR_BOUNDS);
        int cz = Math.floorDiv(z, INTERIOR_BOUNDS);
        if (cx < 0 || cx >= GRID_WIDTH || cz < 0)
            return 0;
        
        // For example, with size 256, x 300 and z 600 give cell (1, 2) and id 2002.
        return cz * GRID_WIDTH + cx + 1;
    }
    
    public static TardimData getFromPos(class_2338 pos)
    {
        return getTardim(getIDForXZ(pos.method_10263(), pos.method_10260()));
    }
    
    public static Map<class_1792, Double> getFuelMap()
    {
        return FUEL_MAP;
    }
    
    public static double getFuel(class_1792 item)
    {
        return FUEL_MAP.getOrDefault(item, 0d);
    }
}
