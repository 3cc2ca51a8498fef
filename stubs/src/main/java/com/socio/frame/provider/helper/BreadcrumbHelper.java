/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.provider.helper;

import android.util.Log;

public class BreadcrumbHelper {
    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
