/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.provider.utils;

public class TextUtilsFrame {
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean isNotEmptyTrimmed(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
