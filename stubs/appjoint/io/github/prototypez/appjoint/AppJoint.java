// Stand-in for AppJoint: service and module-application registry read from META-INF/services files.
package io.github.prototypez.appjoint;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

public class AppJoint {

    private static final AppJoint INSTANCE = new AppJoint();
    private static final Map<Class<?>, Object> sServices = new HashMap<>();

    private List<Application> mModules;

    public static AppJoint get() {
        return INSTANCE;
    }

    /**
     * The implementation listed in META-INF/services/<type name>, one instance per type; null when
     * none is listed.
     */
    public static synchronized <T> T service(Class<T> type) {
        Object service = sServices.get(type);
        if (service == null) {
            Iterator<T> it = ServiceLoader.load(type, AppJoint.class.getClassLoader()).iterator();
            if (it.hasNext()) {
                service = it.next();
                sServices.put(type, service);
            }
        }
        return type.cast(service);
    }

    // Module applications listed in META-INF/services/android.app.Application, in order
    private synchronized List<Application> modules() {
        if (mModules == null) {
            mModules = new ArrayList<>();
            for (Application app : ServiceLoader.load(Application.class, AppJoint.class.getClassLoader())) {
                mModules.add(app);
            }
        }
        return mModules;
    }

    /** Creates the module applications for this application start and attaches them to its base. */
    public synchronized void attachBaseContext(Context base) {
        mModules = null;
        try {
            // attachBaseContext is protected, so it is reached by reflection
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            for (Application app : modules()) {
                attach.invoke(app, base);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void onCreate() {
        for (Application app : modules()) {
            app.onCreate();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (Application app : modules()) {
            app.onConfigurationChanged(newConfig);
        }
    }

    public void onLowMemory() {
        for (Application app : modules()) {
            app.onLowMemory();
        }
    }

    public void onTerminate() {
        for (Application app : modules()) {
            app.onTerminate();
        }
    }

    public void onTrimMemory(int level) {
        for (Application app : modules()) {
            app.onTrimMemory(level);
        }
    }
}
