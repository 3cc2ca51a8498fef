/* Stand-in for Realm Java, whose native libraries cannot load on this JVM: a small in-memory store with only the members this project calls. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
