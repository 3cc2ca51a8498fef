/*
 * Runs under Robolectric, which starts the Application named in the manifest. It checks that this
 * Application is CarbonApp and that onCreate stored it as the static instance. It also checks that
 * a resource string equals an AccountTypeVisibleName constant and that Realm, initialised in
 * onCreate, opens with no Filter rows.
 */
package com.zalviren.carbon.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalviren.carbon.R;
import com.zalviren.carbon.model.entity.Filter;
import com.zalviren.carbon.provider.enums.AccountTypeVisibleName;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarbonAppTest {

    @Test
    public void appStartsFromTheManifestAndHandsOnItsContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CarbonApp);
        assertSame(app, CarbonApp.getInstance());
        assertEquals(app.getString(R.string.account_address), AccountTypeVisibleName.ADDRESS);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(Filter.class).findAll().isEmpty());
        }
    }
}
