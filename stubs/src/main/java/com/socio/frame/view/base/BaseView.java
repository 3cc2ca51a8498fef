/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.view.base;

/**
 * The screen type that the workers are given.
 */
public interface BaseView {
}
