package talriZa;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleInitializer;

public class AppInitializer {
    // Starts the process lifecycle that AppOpenManager observes; no startup provider starts it here.
    public static void init(Application application) {
        // The process lifecycle counts only activities started after this call.
        new ProcessLifecycleInitializer().create(application);
    }
}
