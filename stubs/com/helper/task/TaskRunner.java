package com.helper.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the helper library's task runner: runs the callable off the main thread and hands
 * its result (null when it threw) to the callback on the main thread.
 */
public class TaskRunner {
    private static final TaskRunner instance = new TaskRunner();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public interface Callback<R> {
        void onComplete(R result);
    }

    public static TaskRunner getInstance() {
        return instance;
    }

    public <R> void executeAsync(final Callable<R> callable, final Callback<R> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                R value = null;
                try {
                    value = callable.call();
                } catch (Exception e) {
                    Log.w("TaskRunner", e);
                }
                final R result = value;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(result);
                    }
                });
            }
        });
    }
}
