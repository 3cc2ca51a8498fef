package com.zalviren.carbon.provider.helper;

import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;

public class CarbonAppInfoHelper {

    /**
     * @return the app's id, set in the resources
     */
    public static int getAppId() {
        return CarbonApp.getInstance().getResources().getInteger(R.integer.app_id);
    }
}
