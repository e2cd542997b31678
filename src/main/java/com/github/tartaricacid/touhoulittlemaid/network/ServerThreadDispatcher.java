package com.github.tartaricacid.touhoulittlemaid.network;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Runs work from network threads on the server thread at the next tick. */
public final class ServerThreadDispatcher {
    private static final Queue<Runnable> QUEUE = new ConcurrentLinkedQueue<Runnable>();

    public static void enqueue(Runnable task) {
        QUEUE.add(task);
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event) {
        // Only the tasks queued before this tick started run now; anything they queue waits.
        for (int i = QUEUE.size(); i > 0; i--) {
            Runnable task = QUEUE.poll();
            if (task == null) {
                break;
            }
            task.run();
        }
    }
}
