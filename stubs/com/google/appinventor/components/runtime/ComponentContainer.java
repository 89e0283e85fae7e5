// Stand-in for App Inventor's ComponentContainer: what a component is created in (a Form or a
// TableArrangement).
package com.google.appinventor.components.runtime;

/**
 * App Inventor's interface also declares $context, setChildWidth and setChildHeight; this stub has
 * only these two methods.
 */
public interface ComponentContainer {
    Form $form();

    void $add(AndroidViewComponent component);
}
