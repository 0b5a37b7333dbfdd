/*
 * Keeps at most one AsyncTask per task class in a lazily created process-wide instance. addTask
 * cancels and replaces any task already stored under the same runtime class, and killAllTasks
 * cancels every stored task not yet cancelled while leaving the entries in the map.
 */
package br.com.rz2.checklistfacil.asyncTask;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

public class TaskMediator {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile TaskMediator mInstance;
    /**
     * Keyed by the task's runtime class, so two instances of the same subclass compete for one
     * slot.
     */
    private Map<Class, AsyncTask> mAsyncTasks = new HashMap<>();

    public static TaskMediator getInstance() {
        if (mInstance == null) {
            synchronized (TaskMediator.class) {
                if (mInstance == null) {
                    mInstance = new TaskMediator();
                }
            }
        }
        return mInstance;
    }

    public void addTask(AsyncTask task) {
        AsyncTask existTask = mAsyncTasks.get(task.getClass());
        if (existTask != null) {
            existTask.cancel(true);
            mAsyncTasks.remove(task.getClass());
        }
        mAsyncTasks.put(task.getClass(), task);
    }

    void killAllTasks() {
        for (Class c : mAsyncTasks.keySet()) {
            AsyncTask asyncTask = mAsyncTasks.get(c);
            if (asyncTask != null && !asyncTask.isCancelled()) {
                asyncTask.cancel(true);
            }
        }
    }

}
