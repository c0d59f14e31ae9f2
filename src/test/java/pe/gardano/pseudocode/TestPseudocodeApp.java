package pe.gardano.pseudocode;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import pe.gardano.pseudocode.data.cache.CacheManager;

/**
 * The application of every Robolectric test (Robolectric takes "Test" + the manifest's application
 * class). Robolectric makes a new application for each test but keeps the static state of the app's
 * classes, so this starts each test as a fresh install: CacheManager reads the new, empty
 * preferences, and clicks are enabled again even if the previous test ended right after one.
 */
public class TestPseudocodeApp extends PseudocodeApp {

    @Override
    public void onCreate() {
        super.onCreate();
        set(CacheManager.class, "preferences", getSharedPreferences("pseudocode_cache_pref", MODE_PRIVATE));
        set(CacheManager.class, "codePreference", null);
        set(CacheManager.class, "cacheUser", null);
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void set(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
