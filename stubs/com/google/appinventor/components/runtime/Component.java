// Stand-in for App Inventor's Component: a part of a screen; its events go to the form that
// getDispatchDelegate names.
package com.google.appinventor.components.runtime;

public interface Component {
    /**
     * App Inventor's Component also declares its colour and length constants; this stub keeps only
     * getDispatchDelegate.
     */
    HandlesEventDispatching getDispatchDelegate();
}
