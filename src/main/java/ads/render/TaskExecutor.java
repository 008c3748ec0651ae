package ads.render;

import java.util.concurrent.Executor;

/**
 * Runs a chain's first task.
 */
public interface TaskExecutor extends Executor {
}
