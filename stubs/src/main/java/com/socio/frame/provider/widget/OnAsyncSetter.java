/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.provider.widget;

/**
 * Work to run in the background.
 */
public interface OnAsyncSetter {
    void onVoid();
}
