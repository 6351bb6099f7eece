/*
 * Runs a listener's onReady callback once on an AsyncTask background thread. Run starts the task
 * and returns the Loader so the caller can later cancel it with destroy.
 */
package com.sylavio.exoplayerui.helper;

import android.content.Context;
import android.os.AsyncTask;

public class Task {

    public static Loader Run(Context context, TaskListener listener){
        Loader loader = new Loader(listener, context);
        loader.execute();
        return loader;
    }

    public interface TaskListener{
        void onReady(Context context);
    }

    public static class Loader extends AsyncTask {
        TaskListener listener;
        Context context;

        Loader(TaskListener listener,Context context) {
            this.listener = listener;
            this.context = context;
        }
        @Override
        protected Object doInBackground(Object[] objects) {
            // The callback runs on the background thread, not the main thread. A null listener
            // makes the task do nothing.
            if (listener != null)
                listener.onReady(context);
            return null;
        }
        public void destroy() {
            if (!isCancelled())
                cancel(true);
        }
    }

}
