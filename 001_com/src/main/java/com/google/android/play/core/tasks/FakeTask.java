package com.google.android.play.core.tasks;

/**
 * A task that is already complete with no result: what the tree's own split-install service hands
 * back, since its work reports through the state listener instead.
 */
public class FakeTask<ResultT> extends Task<ResultT> {
    @Override public boolean isComplete() { return true; }

    @Override public boolean isSuccessful() { return true; }

    @Override public ResultT getResult() { return null; }

    @Override public Exception getException() { return null; }
}
