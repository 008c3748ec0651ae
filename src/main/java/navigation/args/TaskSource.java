/*
 * Supplies a Play services Task that completes with a TaskResult.
 */
package navigation.args;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task<TaskResult> fetch();
}
