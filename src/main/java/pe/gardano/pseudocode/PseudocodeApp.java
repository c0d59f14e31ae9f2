package pe.gardano.pseudocode;

import android.app.Application;
import android.content.Context;

import pe.gardano.pseudocode.util.AnalyticsManager;

/**
 * Keeps the application context for the static helpers (CacheManager reads it when it loads) and
 * starts the analytics.
 */
public class PseudocodeApp extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AnalyticsManager.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
