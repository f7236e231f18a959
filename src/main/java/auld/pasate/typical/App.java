/*
 * Keeps a static reference to the application and tracks the activity most recently created or
 * resumed, so helpers without a Context can reach both. It also opens the greenDAO database lazily
 * on the first request and keeps that session for the life of the process.
 */
package auld.pasate.typical;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.common.support.data.dao.DaoMaster;
import app.common.support.data.dao.DaoSession;

/**
 * The application: keeps itself and the activity in front for the helpers that take no Context.
 */
public class App extends Application {

    /**
     * Set in onCreate; before that, getInstance returns null.
     */
    private static App instance;
    private Activity currentActivity;

    public static App getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private DaoSession daoSession;

    /** The greenDAO session on the app's SQLite database (search history), opened once. */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            // Built only on the first call. The helper opens or creates "app.db", the master wraps
            // its writable database, and the default Session-scope session is stored and returned
            // on every later call.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "app.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Tracking both creation and resume means a new activity counts as current before
                // it resumes, and an older one becomes current again when the user returns to it.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only if the destroyed activity is still the current one. Example: A is
                // resumed, then B is created and resumed, then B is destroyed; currentActivity
                // becomes null until A resumes and sets it again. If A were destroyed first
                // instead, B would stay current.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
