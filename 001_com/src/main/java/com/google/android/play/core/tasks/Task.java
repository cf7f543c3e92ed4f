package com.google.android.play.core.tasks;

/** The result of an asynchronous Play Core operation (the part of the API the tree uses). */
public abstract class Task<ResultT> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Exception getException();
}
