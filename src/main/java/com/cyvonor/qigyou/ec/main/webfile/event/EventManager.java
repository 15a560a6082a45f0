/*
 * Keeps one process-wide map from event names to Event handlers behind a lazily created singleton.
 * addEvent registers a handler, replaces any handler already stored under that name, and returns
 * the manager so calls can be chained. createEvent looks a name up in the map.
 */
package com.cyvonor.qigyou.ec.main.webfile.event;

import java.util.HashMap;

public class EventManager {

    private static final HashMap<String, Event> EVENTS = new HashMap<>();

    private static class Holder {
        private static final EventManager INSTANCE = new EventManager();
    }

    public static EventManager getInstance() {
        return Holder.INSTANCE;
    }

    public EventManager addEvent(String name, Event event) {
        EVENTS.put(name, event);
        return this;
    }


    public Event createEvent(String name) {
        final Event event = EVENTS.get(name);
        if (event == null) {
            // A name that is unknown, or that was registered with a null handler, gets a new
            // UndefineEvent, so createEvent never returns null.
            return new UndefineEvent();
        }
        return event;
    }

}
