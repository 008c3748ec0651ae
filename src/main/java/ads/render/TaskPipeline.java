/*
 * Chains stages on one executor, where each new stage is an empty run scheduled after the previous
 * stage's future.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzfhy;

import java.util.concurrent.Executor;

/**
 * Runs the stages that follow a chain's first task, on its executor.
 */
public class TaskPipeline {

    public final Executor executor;

    public TaskPipeline(Executor executor) {
        this.executor = executor;
    }

    /** A stage that is done, on this pipeline's executor, once the given stage is. */
    public TaskChain then(zzfhy stage, TaskStage after) {
        // The empty task only moves completion onto executor. If after failed, the new stage fails
        // with that cause without running.
        return new TaskChain(this, stage, after.done.thenRunAsync(() -> { }, executor));
    }
}
