package com.quasaren.common.init;

import com.quasaren.main.Tardim;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's sound events and builds block sound types that all play one event.
 */
public class TRDSounds {

	public static final RegistryObject<SoundEvent> TARDIM_TAKEOFF = buildSound(Tardim.SOUNDS, "tardim.takeoff");
	public static final RegistryObject<SoundEvent> TARDIM_LANDING = buildSound(Tardim.SOUNDS, "tardim.landing");
	public static final RegistryObject<SoundEvent> TARDIM_LOCKED = buildSound(Tardim.SOUNDS, "tardim.locked");
	public static final RegistryObject<SoundEvent> TARDIM_LOCK = buildSound(Tardim.SOUNDS, "tardim.lock");
	public static final RegistryObject<SoundEvent> TARDIM_BEEP = buildSound(Tardim.SOUNDS, "tardim.beep");
	
	/**
	 * Every sound getter of the returned type yields the event from soundSupplier.
	 */
	public static SoundType addSoundType(float vol, float pitch, Supplier<SoundEvent> soundSupplier) {
		return new SoundTypeBetter(vol, pitch, soundSupplier);
	}
		
	public static class SoundTypeBetter extends SoundType {

		private final Supplier<SoundEvent> soundSupplier;
		
		public SoundTypeBetter(float volumeIn, float pitchIn, Supplier<SoundEvent> sound) {
			// The nulls are never read through the overridden getters. The supplier is called on
			// each request, so a type can be built before its sound event has registered.
			super(volumeIn, pitchIn, null, null, null, null, null);
			this.soundSupplier = sound;
		}
		
		public SoundEvent m_56775_() {
			return soundSupplier.get();
		}
		
		public SoundEvent m_56779_() {
			return soundSupplier.get();
		}
		
		public SoundEvent m_56778_() {
			return soundSupplier.get();
		}
		
		public SoundEvent m_56777_() {
			return soundSupplier.get();
		}
		
		public SoundEvent m_56776_() {
			return soundSupplier.get();
		}

	}
	
	/**
	 * The registry name doubles as the resource path. For example, "tardim.takeoff" becomes
	 * tardim:tardim.takeoff.
	 */
	public static RegistryObject<SoundEvent> buildSound(DeferredRegister<SoundEvent> register, String registryName)
    {
		RegistryObject<SoundEvent> SOUND = 
				register.register(registryName,
                    () -> SoundEvent.m_262824_(new ResourceLocation("tardim", registryName))
            );

        return SOUND;
    }
	
}
