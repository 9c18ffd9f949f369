/*
 * Holds five static class_3414 values, each set by init() through buildSound under the tardim
 * namespace. It also provides SoundTypeBetter, a class_2498 whose five overridden getters return
 * whatever its supplier yields at the moment of the call. The fields stay null until init() runs,
 * so init() must run before anything reads them.
 */
package com.quasaren.tardim.common.init;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class TRDSounds {

	public static class_3414 TARDIM_TAKEOFF;
	public static class_3414 TARDIM_LANDING;
	public static class_3414 TARDIM_LOCKED;
	public static class_3414 TARDIM_LOCK;
	public static class_3414 TARDIM_BEEP;

	public static void init() {
		TARDIM_TAKEOFF = buildSound("tardim.takeoff");
		TARDIM_LANDING = buildSound("tardim.landing");
		TARDIM_LOCKED = buildSound("tardim.locked");
		TARDIM_LOCK = buildSound("tardim.lock");
		TARDIM_BEEP = buildSound("tardim.beep");
	}
	
	/**
	 * Passing a supplier rather than a value allows the sound type to be built before init() has
	 * set the fields it will return.
	 */
	public static class_2498 addSoundType(float vol, float pitch, Supplier<class_3414> soundSupplier) {
		return new SoundTypeBetter(vol, pitch, soundSupplier);
	}
		
	public static class SoundTypeBetter extends class_2498 {

		private final Supplier<class_3414> soundSupplier;
		
		public SoundTypeBetter(float volumeIn, float pitchIn, Supplier<class_3414> sound) {
			// The five sound arguments are null. The overrides below return the supplier's value
			// in their place.
			super(volumeIn, pitchIn, null, null, null, null, null);
			this.soundSupplier = sound;
		}
		
		/**
		 * The supplier is invoked on every call and nothing is cached. A supplier reading
		 * TARDIM_BEEP therefore returns the value init() set, even when the type was made earlier.
		 */
		public class_3414 method_10595() {
			return soundSupplier.get();
		}
		
		public class_3414 method_10593() {
			return soundSupplier.get();
		}
		
		public class_3414 method_10596() {
			return soundSupplier.get();
		}
		
		public class_3414 method_10598() {
			return soundSupplier.get();
		}
		
		public class_3414 method_10594() {
			return soundSupplier.get();
		}

	}
	
	/**
	 * Registers a sound event under the registry name, which doubles as the resource path. For
	 * example, "tardim.takeoff" becomes tardim:tardim.takeoff.
	 */
	public static class_3414 buildSound(String registryName)
    {
		class_2960 id = new class_2960("tardim", registryName);

        // The same id serves as the registry key and builds the value through
        // class_3414.method_47908, and the registered value is returned.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
	
}
