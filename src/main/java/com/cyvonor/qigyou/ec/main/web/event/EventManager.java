/*
 * Keeps one shared map from names to Event handlers, so handlers are registered by name and looked
 * up later.
 */
package com.cyvonor.qigyou.ec.main.web.event;

import java.util.HashMap;

public class EventManager {

    /**
     * The map is static, so every instance shares it, and adding a name a second time replaces the
     * earlier handler.
     */
    private static final HashMap<String, Event> EVENTS = new HashMap<>();

    //静态内部类持有单例
    private static class Holder {
        private static final EventManager INSTANCE = new EventManager();
    }

    public static EventManager getInstance(){
        return Holder.INSTANCE;
    }

    public EventManager addEvent(String name, Event event){
        EVENTS.put(name, event);
        return this;
    }

    public Event createEvent(String name){
        final Event event = EVENTS.get(name);

        // An unknown name gets a new logging fallback rather than null. The fallback is not stored
        // in the map.
        if (event == null) {
            return new UndefineEvent();
        }

        return event;
    }
}
