package rt.myschool.task;

/**
 * A piece of background work that gives a result, as a TaskController runs it.
 */
public abstract class AbsTask<ResultType> {

    /** Does the work and returns its result; runs off the main thread. */
    protected abstract ResultType doBackground() throws Throwable;
}
