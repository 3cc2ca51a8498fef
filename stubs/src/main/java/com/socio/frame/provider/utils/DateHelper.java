/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.provider.utils;

public class DateHelper {
    public static long getNowMillis() {
        return System.currentTimeMillis();
    }
}
