/*
 * Starts a TaskChain by running its first task asynchronously on the given executor.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzfhy;

import java.util.concurrent.CompletableFuture;

/**
 * Starts chains.
 */
public final class TaskChains {

    private TaskChains() {
    }

    /** A chain whose first stage runs task on scheduler. */
    public static TaskChain begin(Runnable task, TaskExecutor scheduler, zzfhy stage, TaskPipeline pipeline) {
        // The chain's done future completes when task returns, or fails with what task throws.
        return new TaskChain(pipeline, stage, CompletableFuture.runAsync(task, scheduler));
    }
}
