/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.provider.utils;

import java.util.List;

public class ListUtils {
    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
