package com.quasaren.tardim;

import com.quasaren.common.init.TardimRegistry;
import com.quasaren.main.Tardim;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;

import org.joml.Vector3d;

/**
 * Per-TARDIM record persisted by TardimSaveHandler; fields are read back by name, so renaming one
 * changes the stored format.
 */
public class TardimData
{
    private int id;
    private UUID owner;
    private String owner_name;
    private Vector3d door_position;
    private float door_rotation;
    private Location current_location;
    private Location travel_location;
    private long entered_flight;
    private boolean in_flight;
    private boolean locked;
    
    /**
     * New records start full; addFuel keeps the value within 0 to 100.
     */
    private double fuel = 100d;
    private String tardim_id;
    private List<Companion> companions = new ArrayList<Companion>();
    
    public TardimData(int id)
    {
        this.id = id;
    }
    
    public void setIdentifier(ResourceLocation id)
    {
        this.tardim_id = id.toString();
    }
    
    /**
     * A record saved without an identifier falls back to the registry default, and that default is
     * then kept in the field.
     */
    public ResourceLocation
        getTardimID()
    {
        if (this.tardim_id == null)
            this.tardim_id = TardimRegistry.DEFAULT.toString();
        
        return new ResourceLocation(this.tardim_id);
    }
    
    /**
     * The list may come back null from a stored record that lacked it, so every access goes
     * through here instead of the field.
     */
    public List<Companion>
        getCompanions()
    {
        if (this.companions == null)
            this.companions = new ArrayList<Companion>();

        return this.companions;
    }
    
    public void
        addCompanion(Player player)
    {
        // Adding the same player twice is a no-op, so the list never holds duplicate UUIDs and
        // save is skipped.
        if (this.getCompanionID(player) == -1)
        {
            this.getCompanions().add(new Companion(player));
            this.save();
        }
    }
    
    public void
        removeCompanion(Player player)
    {
        int id = this.getCompanionID(player);
        if (id != -1)
        {
            // Removes by index, not by object, since the index came from getCompanionID.
            this.getCompanions().remove(id);
            this.save();
        }
    }
    
    /**
     * Returns the list index of the player's UUID, or -1 when absent; matching is by UUID only, so
     * a renamed player still matches.
     */
    public int
        getCompanionID(Player player)
    {
        for (int i = 0; i < this.getCompanions().size(); i++)
        {
            Companion c = this.getCompanions().get(i);
            if (c.getUuid().equals(player.m_36316_().getId()))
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
    
    public Vector3d getDoorPosition() 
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
    
    public void setDoorPosition(Vector3d door_position)
    {
        this.door_position = door_position;
    }
    
    public void setInFlight(boolean in_flight)
    {
        this.in_flight = in_flight;
    }
    
    public void setOwner(Player player)
    {
        this.owner_name = player.m_36316_().getName();
        this.owner = player.m_36316_().getId();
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
    
    public void setTimeEnteredFlight()
    {
        // Stored in whole seconds, not milliseconds; the long setter must be given the same unit.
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
        hasPermission(Player player)
    {
        // Fake players such as machine automation always pass, whatever the owner or companion
        // list says.
        if (player instanceof FakePlayer)
            return true;
        
        return this.isOwner(player) || this.getCompanionID(player) != -1;
    }
    
    public boolean
        isOwner(Player player)
    {
        // Throws if no owner has been set, because the stored UUID is dereferenced.
        return this.getOwner().equals(player.m_36316_().getId());
    }
    
    public void save()
    {
        TardimSaveHandler.saveTardisData(this);
    }
    
    /**
     * level and position are transient caches rebuilt from the stored level_loc and pos on first
     * use.
     */
    public static class Location
    {
        private Vector3d pos;
        private String level_loc;
        private Direction direction;
        private transient ResourceKey level;
        private transient BlockPos position;
        
        public Location(BlockPos pos, ResourceKey<Level> level)
        {
            this.pos = new Vector3d(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            this.level_loc = level.m_135782_().toString();
            this.level = level;
            this.position = pos;
            // Chained coin flips give NORTH 1/2, SOUTH 1/4, WEST 1/8 and EAST 1/8, not an even
            // spread.
            this.direction = Tardim.RANDOM.nextBoolean() ? Direction.NORTH : Tardim.RANDOM.nextBoolean() ? Direction.SOUTH : Tardim.RANDOM.nextBoolean() ? Direction.WEST : Direction.EAST;
        }
        
        public Location(Location l)
        {
            this.pos = new Vector3d(l.getPos().m_123341_(), l.getPos().m_123342_(), l.getPos().m_123343_());
            this.level_loc = l.level_loc;
            // Rebuilt from the string so the copy does not share the source's cached key.
            this.level = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(this.level_loc));
            this.position = new BlockPos(l.getPos().m_123341_(), l.getPos().m_123342_(), l.getPos().m_123343_());
            this.direction = Tardim.RANDOM.nextBoolean() ? Direction.NORTH : Tardim.RANDOM.nextBoolean() ? Direction.SOUTH : Tardim.RANDOM.nextBoolean() ? Direction.WEST : Direction.EAST;
        }
        
        public ResourceKey 
            getLevel() 
        {
            if (this.level == null)
                this.level = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(this.level_loc));
            
            return this.level;
        }
        
        public BlockPos 
            getPos() 
        {
            if (this.position == null)
                this.position = new BlockPos((int)this.pos.x, (int)this.pos.y, (int)this.pos.z);
            
            return this.position;
        }
        
        
        
        /**
         * Updates both the stored vector and the cached BlockPos so they stay in step.
         */
        public Location 
            setPosition(int x, int y, int z) 
        {
            this.pos = new Vector3d(x, y, z);
            this.position = new BlockPos(x, y, z);
            
            return this;
        }
        
        public Location 
            addPosition(int x, int y, int z) 
        {
            this.position = this.getPos().m_7918_(x, y, z);
            this.pos = new Vector3d(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_());
            
            return this;
        }
        
        public Location setLocation(ResourceKey<Level> level)
        {
            this.level_loc = level.m_135782_().toString();
            this.level = level;
            
            return this;
        }
        
        public Location setFacing(Direction d)
        {
            this.direction = d;
            
            return this;
        }
        
        public Direction
            getFacing()
        {
            if (this.direction == null)
                this.direction = Direction.NORTH;
            
            return this.direction;
        }
    }
    
    public static class Companion
    {
        private String username;
        private UUID uuid;
        
        public Companion(Player player)
        {
            this.username = player.m_36316_().getName();
            this.uuid = player.m_36316_().getId();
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
    
    public void
        setFuel(double fuel)
    {
        this.fuel = fuel;
    }
    
    public void
        addFuel(double amount)
    {
        // Clamps to 0..100; e.g. 95 + 10 gives 100 and 5 - 10 gives 0.
        if (this.fuel + amount > 100d)
            this.fuel = 100d;
        else if (this.fuel + amount < 0d)
            this.fuel = 0d;
        else
            this.fuel += amount;
    }
    
    /**
     * 10 for changing level plus one per 100 blocks of straight-line distance, capped at 100; e.g.
     * 250 blocks in another level cost 12.5.
     */
    public double
        calculateFuelForJourney(Level level, Level destLevel, BlockPos pos, BlockPos destPos)
    {
        double fuel = 0d;
        
        // Compares Level objects by reference, so it relies on one instance per dimension.
        if (level != destLevel)
            fuel = 10d;
        
        Vec3 posA = new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        Vec3 posB = new Vec3(destPos.m_123341_(), destPos.m_123342_(), destPos.m_123343_());
        
        double distance = posA.m_82554_(posB) / 100d;
        
        fuel += distance;
        
        if (fuel > 100d)
            fuel = 100d;
        
        return fuel;
    }
}
