/*
 * Shows one button per name in screenNames and opens the named screen when that button is clicked.
 * $define makes each button, stores it in buttons under its screen name and registers that name
 * for Click. The dispatcher then calls dispatchEvent with the name as componentName. dispatchEvent
 * opens a screen only when the clicking component is the very button stored under that name.
 */
package valvadex.ai_vegas161.GreenScreen2;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.SimpleSymbol;

import java.util.HashMap;

import kawa.lib.misc;

/**
 * The app's first screen, where each long-click returns: one button for each screen, with the
 * screen's name as its text. A click opens that screen through the runtime's open another screen
 * primitive, as the screens' own LongClick handlers do.
 */
public class Screen1 extends Form {
    static final String[] screenNames = {"ScreenBlue", "ScreenBlueTracking", "ScreenGreenTracking"};
    /**
     * Interned symbol used as the one-entry type list, so the primitive takes its argument as
     * text.
     */
    static final SimpleSymbol text = misc.string$To$Symbol("text");
    /** Each button under the name of the screen it opens, which is also the name it is registered under. */
    final HashMap<String, Button> buttons = new HashMap<>();

    @Override
    public void $define() {
        Title("Screen1");
        for (String screenName : screenNames) {
            Button button = new Button(this);
            button.Text(screenName);
            buttons.put(screenName, button);
            // The registered name, the map key and the button text are one string; dispatchEvent
            // depends on the first two matching.
            EventDispatcher.registerEventForDelegation(this, screenName, "Click");
        }
    }

    /**
     * Opens the screen whose button was clicked. Returns false for a component that is not the
     * button of that name, and for a failure, which is shown as the screens show theirs.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // Identity, not equality: an unknown name gives null, which no real component equals, so
        // that event is refused too.
        if (buttons.get(componentName) != component) {
            return false;
        }
        try {
            // Makes this form the runtime's current one before the primitive runs, so the new
            // activity is started from Screen1.
            runtime.setThisForm();
            // The single argument is the screen name, e.g. "ScreenBlue"; the last string names the
            // primitive in error messages.
            runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(componentName), LList.list1(text), "open another screen");
            return true;
        } catch (Throwable throwable) {
            // The alert's one button is End Application, and the failure still counts as not
            // handled.
            RuntimeErrorAlert.alert(this, throwable.getMessage(), "Runtime Error", "End Application");
            return false;
        }
    }

    /** Screen1 has no generic handlers. */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    }
}
