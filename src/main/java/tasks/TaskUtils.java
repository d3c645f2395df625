package tasks;

/** Tasks that are already complete. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static Task<Object> forResult(Object value) {
        Completion completion = new Completion();
        completion.complete(value);
        return completion.getTask();
    }

    public static Task<Object> failedTask(Exception exception) {
        Completion completion = new Completion();
        completion.fail(exception);
        return completion.getTask();
    }
}
