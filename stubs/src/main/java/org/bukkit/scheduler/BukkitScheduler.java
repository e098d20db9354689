// Stand-in for the Bukkit API, written from the plug-in's calls alone; not the real server.
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on background threads; a tick is 50 ms. */
public class BukkitScheduler {
    private final ScheduledExecutorService pool = Executors.newScheduledThreadPool(2, task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Integer, ScheduledFuture<?>> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    /**
     * The plugin argument is ignored here, unlike Bukkit, which throws for a null or disabled
     * plugin.
     */
    public int scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        int id = lastId.incrementAndGet();
        tasks.put(id, pool.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
        return id;
    }

    public void cancelTask(int id) {
        ScheduledFuture<?> task = tasks.remove(id);
        if (task != null) {
            task.cancel(false);
        }
    }
}
