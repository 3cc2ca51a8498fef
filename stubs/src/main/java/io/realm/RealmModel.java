/* Stand-in for Realm Java, whose native libraries cannot load on this JVM: a small in-memory store with only the members this project calls. */
package io.realm;

/**
 * Marks a class whose objects the store keeps.
 */
public interface RealmModel {
}
