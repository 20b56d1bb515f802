package com.JALMETIX;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("popupsmc")
public class Popupsmc {
    public static final Logger LOGGER = LogManager.getLogger();

    public Popupsmc() {
        LOGGER.info("popupsmc mod constructor called");

        // Register client-side handlers only when running on client.
        // The overlay class is loaded by name so it is never referenced directly here.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            registerClient();
        }
    }

    private static void registerClient() {
        try {
            // The name string must match the overlay's package and class exactly; renaming it
            // breaks registration silently apart from the logged error.
            Class<?> cls = Class.forName("com.JALMETIX.client.PickupPopoutOverlay");
            // Needs a public no-argument constructor, and the instance itself is registered so its
            // non-static @SubscribeEvent methods receive events.
            Object inst = cls.getDeclaredConstructor().newInstance();
            MinecraftForge.EVENT_BUS.register(inst);
            LOGGER.info("popupsmc: registered client event handlers (via reflection)");
        } catch (Throwable t) {
            // If something goes wrong on client, log it.
            LOGGER.error("popupsmc: failed to register client handlers", t);
        }
    }
}
