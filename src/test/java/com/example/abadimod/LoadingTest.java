/*
 * Tests that building a TestWorld loads the mod. Every registry object resolves, each entity type
 * spawns with its own attribute values, and the S6 level exists. The client renderers also play
 * the expected GeckoLib animation for each state change.
 */
package com.example.abadimod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.abadimod.entity.AnomalyEntity;
import com.example.abadimod.registry.*;

import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.RawAnimation;

class LoadingTest {
    @Test
    void loadingRegistersEveryObjectEveryAttributeSetAndTheS6Level() {
        TestWorld w = new TestWorld(false);
        assertInstanceOf(OldComputerBlock.class, ModBlocks.OLD_COMPUTER.get());
        Stream.of(ModItems.CORRUPTED_HARD_DRIVE, ModItems.CURSED_PLAY_BUTTON, ModItems.OLD_COMPUTER, ModSounds.WHISPER,
                ModSounds.DISTANT_JUMPSCARE, ModSounds.HEARTBEAT, ModSounds.CREEPY_SOUND, ModSounds.ANOMALY_TRANSFORM)
                .forEach(o -> assertNotNull(o.get()));
        // 100 health for the anomaly, 0.35 speed for the decoy and 20 attack damage for the boss
        // show that each type got its own attribute set.
        assertEquals(100.0F, w.spawn(ModEntities.ANOMALY.get(), 0, 0, 0).m_21233_());
        assertEquals(0.35, w.spawn(ModEntities.SPEED_DECOY.get(), 0, 0, 0).m_21133_(Attributes.f_22279_));
        assertEquals(20.0, w.spawn(ModEntities.TRANSFORMED_3BAADI.get(), 0, 0, 0).m_21133_(Attributes.f_22281_));
        assertNotNull(w.s6);
    }

    @Test
    void registeredRenderersPlayEachAnimationByState() {
        TestWorld w = new TestWorld(false);
        // the decoy and the boss render with the anomaly's model beside it
        w.spawn(ModEntities.SPEED_DECOY.get(), 3, 0, 0);
        w.spawn(ModEntities.TRANSFORMED_3BAADI.get(), -3, 0, 0);
        AnomalyEntity a = w.spawn(ModEntities.ANOMALY.get(), 0, 0, 3);
        assertEquals("idle", animation(w, a, "movement_controller"));
        assertNull(animation(w, a, "transform_controller"));
        a.setWalking(true);
        assertEquals("walk", animation(w, a, "movement_controller"));
        a.setRunning(true);
        assertEquals("run", animation(w, a, "movement_controller"));
        a.setTransformed(true);
        a.setTransformedRunning(true);
        assertEquals("transformed_run", animation(w, a, "movement_controller"));
        // Setting f_20913_ directly is enough for the attack controller to pick attack on the next
        // rendered frame.
        a.f_20913_ = 2;
        assertEquals("attack", animation(w, a, "attack_controller"));
        a.setTransforming(true);
        assertEquals("transform", animation(w, a, "transform_controller"));
        // While transforming, the movement controller plays nothing and the transform controller
        // takes over.
        assertNull(animation(w, a, "movement_controller"));
    }

    private static String animation(TestWorld w, AnomalyEntity a, String controller) {
        // Renders one frame so the controllers are evaluated before their state is read.
        Minecraft.m_91087_().renderFrame(w.player);
        // Reads the named controller from the cache's manager for this entity's id.
        RawAnimation playing = a.getAnimatableInstanceCache().getManagerForId(a.m_19879_()).getAnimationControllers().get(controller).getCurrentRawAnimation();
        // Strips the prefix from the first stage's name, so animation.anomaly.walk gives walk;
        // null means that controller has nothing playing.
        return playing == null ? null : playing.getAnimationStages().get(0).animationName().replace("animation.anomaly.", "");
    }
}
