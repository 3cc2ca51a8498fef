package com.zalviren.carbon.provider.manager.realm;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;

public class RealmInteractorImpl {

    /**
     * Stores the object, or replaces the stored one with the same primary key.
     */
    public static void copyToRealmOrUpdateSync(RealmModel object) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(object));
        }
    }

    /**
     * @return detached copies of the stored objects of clazz whose id is in ids
     */
    public static <E extends RealmModel> List<E> getAndCopyListFromRealmByIds(Realm realm, Class<E> clazz, List<Long> ids) {
        return realm.copyFromRealm(realm.where(clazz).in("id", ids.toArray(new Long[0])).findAll());
    }

    /**
     * @return a detached copy of the object, or null for null
     */
    public static RealmModel copyObjectProperties(Realm realm, RealmModel object) {
        return object == null ? null : realm.copyFromRealm(object);
    }
}
