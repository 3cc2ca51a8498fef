/*
 * Checks RealmFeaturedEvents and RealmMyEvents. Each is stored as a single row whose id is the app
 * id from the resources, so saving a second list replaces the first. It also checks that Gson
 * reads a BaseSessionExchangeResponse's session_exchange object into a SessionExchange through its
 * SerializedName fields.
 */
package com.zalviren.carbon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zalviren.carbon.R;
import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.model.entity.SessionExchange;
import com.zalviren.carbon.model.realm.RealmFeaturedEvents;
import com.zalviren.carbon.model.realm.RealmMyEvents;
import com.zalviren.carbon.model.response.BaseSessionExchangeResponse;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventsAndResponsesTest {

    /**
     * Wraps one unmanaged Event with that id in an immutable one-element list.
     */
    private static List<Event> events(long id) {
        Event event = new Event();
        event.setId(id);
        return Collections.singletonList(event);
    }

    @Test
    public void oneFeaturedAndOneMyEventsListPerApp() {
        int appId = RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.app_id);
        // Two rounds: the featured lists hold event 1 and then 2, and my-events lists hold 11 and
        // then 12. Each save goes through copyToRealmOrUpdate.
        for (long id = 1; id <= 2; id++) {
            RealmFeaturedEvents featured = new RealmFeaturedEvents();
            featured.setEvents(events(id));
            RealmInteractorImpl.copyToRealmOrUpdateSync(featured);
            RealmMyEvents mine = new RealmMyEvents();
            mine.setEvents(events(id + 10));
            RealmInteractorImpl.copyToRealmOrUpdateSync(mine);
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<RealmFeaturedEvents> featured = realm.where(RealmFeaturedEvents.class).equalTo("id", appId).findAll();
            // Filtering by the app id returns the same rows as no filter at all, so every stored
            // featured list carries that id.
            assertEquals(realm.where(RealmFeaturedEvents.class).findAll(), featured);
            assertEquals(1, featured.size());
            // One row holding event 2 means the second save replaced the first.
            assertEquals(2, featured.get(0).getEvents().get(0).getId());
            RealmMyEvents mine = realm.where(RealmMyEvents.class).findFirst();
            assertEquals(appId, mine.getId());
            // 12 is 2 plus 10, from the second round.
            assertEquals(12, mine.getEvents().get(0).getId());
            assertEquals(1, realm.where(RealmMyEvents.class).findAll().size());
        }

        RealmMyEvents cleared = new RealmMyEvents();
        cleared.setEvents(events(3));
        // Passing null is expected to leave an empty list rather than a null one.
        cleared.setEvents(null);
        assertTrue(cleared.getEvents().isEmpty());
    }

    @Test
    public void sessionExchangeIsReadFromTheResponse() {
        Gson gson = new Gson();
        SessionExchange exchange = gson.fromJson("{\"session_exchange\":{\"session_id\":42,\"note\":\"Front row\"}}",
                BaseSessionExchangeResponse.class).getSessionExchange();
        assertEquals(42, exchange.getSessionId());
        assertEquals("Front row", exchange.getNote());
        // Without a session_exchange key, Gson leaves the field null.
        assertNull(gson.fromJson("{}", BaseSessionExchangeResponse.class).getSessionExchange());
    }
}
