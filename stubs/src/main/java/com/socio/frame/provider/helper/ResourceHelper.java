/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.provider.helper;

import android.content.Context;

public class ResourceHelper {

    private static Context context;

    /**
     * Keeps the application's context; the app hands it over once when it starts.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getStringById(int id, Object... formatArgs) {
        return formatArgs.length == 0 ? context.getString(id) : context.getString(id, formatArgs);
    }
}
