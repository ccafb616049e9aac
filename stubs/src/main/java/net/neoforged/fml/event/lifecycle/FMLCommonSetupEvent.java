// Stand-in for NeoForge's FMLCommonSetupEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.*;

import net.neoforged.bus.api.*;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Queued until runQueuedWork is called.
     */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    public void runQueuedWork() { work.forEach(Runnable::run); }
}
