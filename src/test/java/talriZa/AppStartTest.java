/*
 * Tests the launch counter kept under _UpGame in the user preferences. Each AppContext.onCreate
 * raises the counter; launches 2 to 4 leave AdsInitializer.appOpenManager null and the fifth
 * launch creates it.
 */
package talriZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void forgetManager() {
        // The process lifecycle and the static both outlive this test, so the manager is detached
        // and cleared to keep it out of other tests.
        if (AdsInitializer.appOpenManager != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(AdsInitializer.appOpenManager);
            AdsInitializer.appOpenManager = null;
        }
    }

    @Test
    public void launchesAreCountedAndTheFifthSetsUpTheAds() {
        // Robolectric has created the Application named in the manifest: that was the first launch.
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertEquals(1, app.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("_UpGame", 0));
        // Cleared so that the null checks for launches 2 to 4 test only what those launches do.
        AdsInitializer.appOpenManager = null;
        for (int launch = 2; launch <= 4; launch++) {
            app.onCreate();
            assertNull("launch " + launch, AdsInitializer.appOpenManager);
        }
        app.onCreate();
        assertNotNull(AdsInitializer.appOpenManager);
        assertEquals(5, app.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("_UpGame", 0));
    }
}
