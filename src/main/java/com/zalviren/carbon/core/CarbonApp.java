/*
 * Keeps the running Application in a static field for code that has no Context, then initialises
 * Realm and ResourceHelper with it on start.
 */
package com.zalviren.carbon.core;

import android.app.Application;

import com.socio.frame.provider.helper.ResourceHelper;

import io.realm.Realm;

public class CarbonApp extends Application {

    private static CarbonApp instance;

    public static CarbonApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        ResourceHelper.init(this);
    }
}
