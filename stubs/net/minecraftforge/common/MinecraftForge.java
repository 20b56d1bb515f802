// Stand-in for Forge's MinecraftForge: holds the game's event bus, which a test may replace with a fresh one.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
