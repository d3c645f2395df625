/*
 * Producer handle over a private Task subclass that reaches Task's protected finish; consumers get
 * only the Task.
 */
package tasks;

/**
 * The producer side of a task: completes it once, with a value or a failure.
 */
public class Completion {
    private final Source task = new Source();

    public Task<Object> getTask() {
        return task;
    }

    /**
     * Only the first of complete, setResult or fail takes effect; later calls are ignored.
     */
    public void complete(Object value) {
        task.finish(value, null);
    }

    public void setResult(Object value) {
        complete(value);
    }

    public void fail(Exception exception) {
        task.finish(null, exception);
    }

    private static final class Source extends Task<Object> {
    }
}
