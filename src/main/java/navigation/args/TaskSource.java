package navigation.args;

import tasks.PendingTask;

/**
 * Supplies a pending task that completes with a TaskResult.
 */
public interface TaskSource {
    PendingTask<TaskResult> fetch();
}
