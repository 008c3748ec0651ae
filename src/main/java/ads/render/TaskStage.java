/*
 * Pairs a stage's zzfhy label with its completion future, so a pipeline can wait on the stage
 * through that future alone.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzfhy;

import java.util.concurrent.CompletableFuture;

/**
 * A named stage of a chain, done when its work is done.
 */
public class TaskStage {

    public final zzfhy name;
    public final CompletableFuture<?> done;

    public TaskStage(zzfhy name, CompletableFuture<?> done) {
        this.name = name;
        this.done = done;
    }
}
