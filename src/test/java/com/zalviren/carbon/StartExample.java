package com.zalviren.carbon;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: Robolectric boots the Application named in the manifest. Run by name with -Dtest=StartExample.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println(app.getClass().getName());
        System.out.println(app.getString(R.string.account_add_new_handle));
    }
}
