/*
 * Robolectric tests of the storage-permission flow through AppActivity, judged by
 * SDKUtil.hasPermission. With both permissions already held, setup alone sets the flag. Otherwise
 * each returned result leads to a new check, and the flag is set only once both are held.
 */
package org.cocos2dx.cpp;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startWithBothHeldTellsSDKUtil() {
        // The flag is static and outlives each test, so it is reset to keep an earlier test's true
        // from passing this one.
        SDKUtil.hasPermission = false;
        grant(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ShadowActivity activity = shadowOf(Robolectric.setupActivity(AppActivity.class));
        assertTrue(SDKUtil.hasPermission);
        // Both are already held, so nothing should have been started for a result.
        assertNull(activity.getNextStartedActivityForResult());
    }

    @Test
    public void answerAsksAgainUntilBothHeld() {
        SDKUtil.hasPermission = false;
        ShadowActivity activity = shadowOf(Robolectric.setupActivity(AppActivity.class));
        grant(READ_EXTERNAL_STORAGE);
        // Only read access is held at this point, so the flag must stay false.
        answer(activity);
        assertFalse(SDKUtil.hasPermission);
        grant(WRITE_EXTERNAL_STORAGE);
        answer(activity);
        assertTrue(SDKUtil.hasPermission);
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void answer(ShadowActivity activity) {
        // Returns the pending started-for-result intent as if it finished with RESULT_OK; a
        // request must be pending.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }
}
