// Stand-in for App Inventor's EventDispatcher: which component names each form handles which
// events for, and the delivery of a component's event to its form.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
    private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new WeakHashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        registry.computeIfAbsent(form, events -> new HashMap<>())
                .computeIfAbsent(eventName, names -> new LinkedHashSet<>()).add(componentName);
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        Set<String> names = registry.getOrDefault(form, Map.of()).get(eventName);
        if (names != null) {
            names.remove(componentName);
        }
    }

    /**
     * Hands the event to the component's form once for each name registered for it, then to its
     * generic handler, notAlreadyHandled when no named handler took it. True when one did.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        // App Inventor's dispatcher first asks the form's canDispatchEvent and delivers nothing
        // when it says no; this stub never asks.
        HandlesEventDispatching form = component.getDispatchDelegate();
        boolean handled = false;
        for (String name : new ArrayList<>(registry.getOrDefault(form, Map.of()).getOrDefault(eventName, Set.of()))) {
            handled |= form.dispatchEvent(component, name, eventName, args);
        }
        form.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }
}
