// Stand-in for App Inventor's HandlesEventDispatching: what a screen does with its components'
// events.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    /** Runs the handler bound to componentName for the event; true when it ran. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    /** Runs the any-component handler of the component's class for the event, if there is one. */
    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
