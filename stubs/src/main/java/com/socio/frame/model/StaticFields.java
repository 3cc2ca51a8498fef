/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.model;

public class StaticFields {
    public static final char HASH = '#';
}
