package com.example.abadimod.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred register of five sound events. Each one is created through one helper that reuses the
 * entry name as the sound's resource path under the mod namespace.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "abadimod");

    // Each name matches an entry in assets/abadimod/sounds.json.
    public static final RegistryObject<SoundEvent> WHISPER = registerSoundEvent("whisper");
    public static final RegistryObject<SoundEvent> DISTANT_JUMPSCARE = registerSoundEvent("distant_jumpscare");
    public static final RegistryObject<SoundEvent> HEARTBEAT = registerSoundEvent("heartbeat");
    public static final RegistryObject<SoundEvent> CREEPY_SOUND = registerSoundEvent("creepy_sound");
    /**
     * AnomalyTest expects this to be the first sound played when a hit from the player starts the
     * transformation.
     */
    public static final RegistryObject<SoundEvent> ANOMALY_TRANSFORM = registerSoundEvent("anomaly_transform");

    /**
     * The same name serves as the registry entry id and as the path in the ResourceLocation passed
     * to m_262824_, so the entry and its sound location always match.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("abadimod", name)));
    }
}
