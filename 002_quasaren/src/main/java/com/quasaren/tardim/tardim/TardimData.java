/*
 * Holds the stored state of one TARDIM: numeric id, owner, companions, door placement, current and
 * travel Location, flight status, lock flag and a fuel level. addCompanion and removeCompanion
 * save through TardimSaveHandler whenever they change the list, while the plain setters only
 * change fields, so callers must call save() themselves afterwards. Location keeps a stored copy
 * of position and level name next to transient cached game objects that are rebuilt on demand.
 * Companion records a player's name and UUID, which hasPermission checks alongside the owner.
 */
package com.quasaren.tardim.tardim;

import com.quasaren.tardim.common.init.TardimRegistry;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.util.math.Vec3d;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class TardimData
{
    private int id;
    private UUID owner;
    private String owner_name;
    private Vec3d door_position;
    private float door_rotation;
    private Location current_location;
    private Location travel_location;
    private long entered_flight;
    private boolean in_flight;
    private boolean locked;
    
    /**
     * Starts full at 100, the same ceiling that addFuel and calculateFuelForJourney use.
     */
    private double fuel = 100d;
    /**
     * Kept as a string and parsed back in getTardimID; it is null until setIdentifier or the first
     * getTardimID call.
     */
    private String tardim_id;
    private List<Companion> companions = new ArrayList<Companion>();
    
    public TardimData(int id)
    {
        this.id = id;
    }
    
    public void setIdentifier(class_2960 id)
    {
        this.tardim_id = id.toString();
    }
    
    public class_2960
        getTardimID()
    {
        // Falls back to TardimRegistry.DEFAULT and stores it, so later calls and saves carry that
        // default.
        if (this.tardim_id == null)
            this.tardim_id = TardimRegistry.DEFAULT.toString();
        
        return new class_2960(this.tardim_id);
    }
    
    public List<Companion>
        getCompanions()
    {
        // Built lazily so callers never get null, even when the field was left unset at creation.
        if (this.companions == null)
            this.companions = new ArrayList<Companion>();

        return this.companions;
    }
    
    public void
        addCompanion(class_1657 player)
    {
        // Players are matched by profile UUID, so adding someone already listed does nothing and
        // triggers no save.
        if (this.getCompanionID(player) == -1)
        {
            this.getCompanions().add(new Companion(player));
            this.save();
        }
    }
    
    public void
        removeCompanion(class_1657 player)
    {
        int id = this.getCompanionID(player);
        if (id != -1)
        {
            // id is an int, so this calls the index overload of remove, not removal by object.
            this.getCompanions().remove(id);
            this.save();
        }
    }
    
    public int
        getCompanionID(class_1657 player)
    {
        // Linear search by UUID that returns the list index, or -1 when the player is not a
        // companion.
        for (int i = 0; i < this.getCompanions().size(); i++)
        {
            Companion c = this.getCompanions().get(i);
            if (c.getUuid().equals(player.method_7334().getId()))
                return i;
        }
        
        return -1;
    }
    
    public int getId() 
    {
        return this.id;
    }

    public UUID getOwner() 
    {
        return this.owner;
    }
    
    public Vec3d getDoorPosition() 
    {
        return this.door_position;
    }
    
    public Location getCurrentLocation() 
    {
        return this.current_location;
    }
    
    public Location getTravelLocation()
    {
        return this.travel_location;
    }

    public void setCurrentLocation(Location current_location)
    {
        this.current_location = current_location;
    }
    
    public void setDoorPosition(Vec3d door_position)
    {
        this.door_position = door_position;
    }
    
    public void setInFlight(boolean in_flight)
    {
        this.in_flight = in_flight;
    }
    
    /**
     * Stores the name and UUID from the player's profile; unlike the companion methods, this does
     * not save.
     */
    public void setOwner(class_1657 player)
    {
        this.owner_name = player.method_7334().getName();
        this.owner = player.method_7334().getId();
    }
    
    public void setTravelLocation(Location travel_location)
    {
        this.travel_location = travel_location;
    }
    
    public boolean isInFlight() 
    {
        return in_flight;
    }
    
    public String getOwnerName() 
    {
        return owner_name;
    }
    
    public long getTimeEnteredFlight()
    {
        return entered_flight;
    }
    
    public void setTimeEnteredFlight(long entered_flight)
    {
        this.entered_flight = entered_flight;
    }
    
    /**
     * Records the current time in whole seconds since the epoch, not in milliseconds.
     */
    public void setTimeEnteredFlight()
    {
        this.entered_flight = System.currentTimeMillis() / 1000L;
    }
    
    public boolean isLocked() 
    {
        return locked;
    }
    
    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }
    
    public boolean
        hasPermission(class_1657 player)
    {
        // Fabric fake players always pass; other players must be the owner or a listed companion.
        if (player instanceof FakePlayer)
            return true;
        
        return this.isOwner(player) || this.getCompanionID(player) != -1;
    }
    
    public boolean
        isOwner(class_1657 player)
    {
        return this.getOwner().equals(player.method_7334().getId());
    }
    
    /**
     * Writes through TardimSaveHandler; every setter except the companion methods relies on
     * callers invoking this.
     */
    public void save()
    {
        TardimSaveHandler.saveTardisData(this);
    }
    
    /**
     * Position plus level, where pos and level_loc are the stored form and level and position are
     * transient caches rebuilt from them when null.
     */
    public static class Location
    {
        private Vec3d pos;
        private String level_loc;
        private class_2350 direction;
        private transient class_5321 level;
        private transient class_2338 position;
        
        public Location(class_2338 pos, class_5321<class_1937> level)
        {
            this.pos = new Vec3d(pos.method_10263(), pos.method_10264(), pos.method_10260());
            this.level_loc = level.method_29177().toString();
            this.level = level;
            this.position = pos;
            // Picks a facing by successive coin flips: the first option with chance 1/2, the
            // second with 1/4, and each of the last two with 1/8.
            this.direction = Tardim.RANDOM.method_43056() ? class_2350.field_11043 : Tardim.RANDOM.method_43056() ? class_2350.field_11035 : Tardim.RANDOM.method_43056() ? class_2350.field_11039 : class_2350.field_11034;
        }
        
        public Location(Location l)
        {
            this.pos = new Vec3d(l.getPos().method_10263(), l.getPos().method_10264(), l.getPos().method_10260());
            this.level_loc = l.level_loc;
            // The level key is rebuilt from the stored name rather than shared with l.
            this.level = class_5321.method_29179(class_7924.field_41223, new class_2960(this.level_loc));
            // Reads through l.getPos(), so copying works even when l's cached position is still
            // empty.
            this.position = new class_2338(l.getPos().method_10263(), l.getPos().method_10264(), l.getPos().method_10260());
            this.direction = l.direction;
        }
        
        public class_5321 
            getLevel() 
        {
            if (this.level == null)
                this.level = class_5321.method_29179(class_7924.field_41223, new class_2960(this.level_loc));
            
            return this.level;
        }
        
        public class_2338 
            getPos() 
        {
            if (this.position == null)
                this.position = new class_2338((int)this.pos.x, (int)this.pos.y, (int)this.pos.z);
            
            return this.position;
        }
        
        
        
        public Location 
            setPosition(int x, int y, int z) 
        {
            // Updates the stored and cached forms together, so getPos and a saved copy agree.
            this.pos = new Vec3d(x, y, z);
            this.position = new class_2338(x, y, z);
            
            return this;
        }
        
        public Location 
            addPosition(int x, int y, int z) 
        {
            // Offsets from getPos so that an empty cache is rebuilt first; for example, (10, 64,
            // 10) plus (0, 1, 0) gives (10, 65, 10), which is then copied back into pos.
            this.position = this.getPos().method_10069(x, y, z);
            this.pos = new Vec3d(this.position.method_10263(), this.position.method_10264(), this.position.method_10260());
            
            return this;
        }
        
        public Location setLocation(class_5321<class_1937> level)
        {
            // Changes only the level; position and facing stay as they were.
            this.level_loc = level.method_29177().toString();
            this.level = level;
            
            return this;
        }
        
        public Location setFacing(class_2350 d)
        {
            this.direction = d;
            
            return this;
        }
        
        public class_2350
            getFacing()
        {
            // Defaults to the first facing option when none was stored, and keeps that value.
            if (this.direction == null)
                this.direction = class_2350.field_11043;
            
            return this.direction;
        }
    }
    
    public static class Companion
    {
        private String username;
        private UUID uuid;
        
        public Companion(class_1657 player)
        {
            this.username = player.method_7334().getName();
            this.uuid = player.method_7334().getId();
        }
        
        public String getUsername()
        {
            return this.username;
        }
        
        public UUID getUuid()
        {
            return this.uuid;
        }
    }

    public float getDoorRotation() {
        return door_rotation;
    }

    public void setDoorRotation(float door_rotation) {
        this.door_rotation = door_rotation;
    }
    
    public double getFuel()
    {
        return fuel;
    }
    
    /**
     * Sets the value as given, without the 0 to 100 clamping that addFuel applies.
     */
    public void
        setFuel(double fuel)
    {
        this.fuel = fuel;
    }
    
    public void
        addFuel(double amount)
    {
        // Clamps the sum into 0 to 100: 95 plus 10 gives 100, and 5 minus 8 gives 0.
        if (this.fuel + amount > 100d)
            this.fuel = 100d;
        else if (this.fuel + amount < 0d)
            this.fuel = 0d;
        else
            this.fuel += amount;
    }
    
    /**
     * Estimates the cost of a journey without reading or changing this TARDIM's fuel. The cost is
     * 10 when the two level objects differ, plus the straight-line distance divided by 100, capped
     * at 100. For example, (0, 64, 0) to (300, 64, 400) is 500 blocks, which gives 5.0 within one
     * level or 15.0 across levels.
     */
    public double
        calculateFuelForJourney(class_1937 level, class_1937 destLevel, class_2338 pos, class_2338 destPos)
    {
        double fuel = 0d;
        
        // Compares the level objects by reference, not by dimension key.
        if (level != destLevel)
            fuel = 10d;
        
        class_243 posA = new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260());
        class_243 posB = new class_243(destPos.method_10263(), destPos.method_10264(), destPos.method_10260());
        
        double distance = posA.method_1022(posB) / 100d;
        
        fuel += distance;
        
        if (fuel > 100d)
            fuel = 100d;
        
        return fuel;
    }
}
