// Stand-in for NeoForge's FMLCommonSetupEvent: common setup, with work queued for the main thread.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }

    /** The loader runs the queued work once the event has been posted. */
    public void runQueuedWork() {
        work.forEach(Runnable::run);
    }
}
