// Forge stand-in for abadimod.
package net.minecraftforge.fml;

import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/**
 * The mod loader: scans the classes beside META-INF/mods.toml for the @Mod class and the
 * @Mod.EventBusSubscriber classes, constructs the mod, registers the subscribers on their buses,
 * then posts the registrations, the attribute creation and, with a client, the renderers. Once a JVM.
 */
public class ModLoader {
    private static boolean loaded;

    public static synchronized void load(boolean client) throws Exception {
        if (loaded) return;
        loaded = true;
        Path root = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) c.getDeclaredConstructor().newInstance();
        }
        for (Class<?> c : classes) {
            // The subscriber's modid is not checked here, whereas Forge matches it against the mod
            // being loaded.
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(client ? Dist.CLIENT : Dist.DEDICATED_SERVER)) {
                subscribe(c, subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS);
            }
        }
        // Only these four registries get a RegisterEvent here, where Forge posts one for every
        // registry.
        ForgeRegistries.ORDER.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        if (client) modBus.post(new EntityRenderersEvent.RegisterRenderers(Minecraft.start()));
    }

    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> subscriber, IEventBus bus) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                bus.addListener((Class<Event>) method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                });
            }
        }
    }
}
