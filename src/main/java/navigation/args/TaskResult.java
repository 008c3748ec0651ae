package navigation.args;

/**
 * What the task of a TaskSource completes with.
 */
public class TaskResult {
}
