package com.zalviren.carbon.provider.helper;

import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;

import io.realm.Realm;

public class ComponentHelper {

    /**
     * @return a detached copy of the stored component with that id, or null
     */
    public static Component getComponent(long id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return (Component) RealmInteractorImpl.copyObjectProperties(realm,
                    realm.where(Component.class).equalTo("id", id).findFirst());
        }
    }
}
