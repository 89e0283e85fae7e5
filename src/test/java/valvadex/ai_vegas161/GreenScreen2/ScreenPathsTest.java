/*
 * Robolectric tests for the generated screens' less common paths: failing handlers and their
 * dialogs, and permission failures. They also cover names registered but unbound or bound
 * elsewhere, the generic handler, a failure during building, sendError, live-preview building,
 * symbolAppend, and the Kawa procedures and frame matching behind the screens. A handler is
 * swapped in by binding a Procedure in the screen's form environment under the full event name,
 * such as Button1$LongClick. Handler records each call's arguments so a test can check what was
 * passed.
 */
package valvadex.ai_vegas161.GreenScreen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import kawa.standard.Scheme;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The screens' event, error and live-preview paths, through their own code. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPathsTest {
    /**
     * Empty argument array for events that carry no arguments.
     */
    static final Object[] NO_ARGS = new Object[0];

    /** A handler that keeps the arguments of each call, then throws its failure if it has one. */
    static class Handler extends Procedure {
        /**
         * One list per call, in call order, each holding the arguments as passed.
         */
        final List<List<Object>> calls = new ArrayList<>();
        /**
         * Thrown from every call after it is recorded; null makes the handler only record.
         */
        final RuntimeException failure;

        Handler(RuntimeException failure) {
            this.failure = failure;
        }

        @Override
        public Object applyN(Object[] args) {
            // Recorded before the throw, so a failing call still shows in calls.
            calls.add(Arrays.asList(args));
            if (failure != null) {
                throw failure;
            }
            return null;
        }
    }

    /**
     * Symbols are interned, so one name gives the same symbol object each time; the assertSame in
     * symbolAppendJoinsSymbolsAndRefusesOtherValues relies on it.
     */
    static SimpleSymbol symbol(String name) {
        return misc.string$To$Symbol(name);
    }

    static ShadowAlertDialog latestDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aFailingHandlerIsShownInADialogThatEndsTheScreen() {
        ScreenBlueTracking screen = Robolectric.buildActivity(ScreenBlueTracking.class).setup().get();
        // Binding a Procedure under Button1$LongClick replaces this screen's own LongClick
        // handler.
        screen.addToFormEnvironment(symbol("Button1$LongClick"), new Handler(new IllegalStateException("track lost")));

        // A handler that throws makes dispatchEvent give false after the error dialog is shown.
        assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "LongClick", NO_ARGS));
        assertEquals("Runtime Error", latestDialog().getTitle().toString());
        assertEquals("track lost", latestDialog().getMessage().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // Clicking End Application and then idling the main looper, which runs what the click
        // posted, leaves the screen finishing.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Finishing still applies the tracking screen's fade-in transition.
        assertEquals(android.R.anim.fade_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());

        // A YailRuntimeError gives its own error type as the title.
        ScreenGreenTracking green = Robolectric.buildActivity(ScreenGreenTracking.class).setup().get();
        // This handler asks the same primitive Screen1 uses for a screen that does not exist, so
        // the runtime itself raises the failure.
        green.addToFormEnvironment(symbol("Button1$LongClick"), new Procedure() {
            @Override
            public Object applyN(Object[] args) throws Throwable {
                return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen9"), LList.list1(symbol("text")), "open another screen");
            }
        });
        // Through the real view this time: performLongClick is false because the failed handler
        // counts as not handled.
        assertFalse(green.Button1.getView().performLongClick());
        assertEquals("Screen not found", latestDialog().getTitle().toString());
        assertEquals("There is no screen named Screen9", latestDialog().getMessage().toString());
        // Nothing was started for the missing screen.
        assertNull(shadowOf(green).getNextStartedActivity());
    }

    @Test
    public void aPermissionFailureRaisesPermissionDeniedButTheFormsOwnPermissionNeededIsShown() {
        ScreenBlue screen = Robolectric.buildActivity(ScreenBlue.class).setup().get();
        Handler denied = new Handler(null);
        // Binding alone is not enough; the dispatcher delivers only to names registered for the
        // event, hence the registration below.
        screen.addToFormEnvironment(symbol("ScreenBlue$PermissionDenied"), denied);
        EventDispatcher.registerEventForDelegation(screen, "ScreenBlue", "PermissionDenied");
        screen.addToFormEnvironment(symbol("Button1$LongClick"), new Handler(new PermissionException("CAMERA")));

        assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "LongClick", NO_ARGS));
        // The failure becomes a PermissionDenied event on the form, whose handler gets the failing
        // component, the event name and the permission, in that order.
        assertEquals(List.of(Arrays.asList(screen.Button1, "LongClick", "CAMERA")), denied.calls);
        // No error dialog is shown for it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A PermissionException from the form's own PermissionNeeded handler is not passed to
        // PermissionDenied; the count stays at one and a dialog shows it instead.
        screen.addToFormEnvironment(symbol("ScreenBlue$PermissionNeeded"), new Handler(new PermissionException("RECORD_AUDIO")));
        assertFalse(screen.dispatchEvent(screen, "ScreenBlue", "PermissionNeeded", NO_ARGS));
        assertEquals(1, denied.calls.size());
        assertEquals("Permission needed: RECORD_AUDIO", latestDialog().getMessage().toString());
    }

    @Test
    public void eventsForUnboundOrReboundNamesRunNoHandler() {
        ScreenBlue screen = Robolectric.buildActivity(ScreenBlue.class).setup().get();
        View button1 = screen.Button1.getView();
        // Registered for LongClick but bound to nothing in the form environment.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "LongClick");
        // The dispatcher offers Button1's LongClick to Ghost too; finding Ghost unbound, the
        // screen unregisters it.
        button1.performLongClick();

        // Unregistered on that first event: bound now, Ghost still hears nothing.
        Handler ghost = new Handler(null);
        // Binding Ghost afterwards does not register it again, so the next long click never
        // reaches ghost.
        screen.addToFormEnvironment(symbol("Ghost"), screen.Button1);
        screen.addToFormEnvironment(symbol("Ghost$LongClick"), ghost);
        button1.performLongClick();
        assertTrue(ghost.calls.isEmpty());

        // A name bound to another object.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "LongClick");
        screen.addToFormEnvironment(symbol("Ghost"), screen);
        // The component given is compared with the one Ghost is bound to; they differ, so no
        // handler runs and the result is false.
        assertFalse(screen.dispatchEvent(screen.Button1, "Ghost", "LongClick", NO_ARGS));
        assertTrue(ghost.calls.isEmpty());
    }

    @Test
    public void theGenericHandlerHearsEveryButtonsLongClick() {
        ScreenGreenTracking screen = Robolectric.buildActivity(ScreenGreenTracking.class).setup().get();
        View button1 = screen.Button1.getView();
        // The screen's own Button1 LongClick handler takes it, so the result is true and no error
        // shows.
        assertTrue(button1.performLongClick());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Handler generic = new Handler(null);
        // Generic handlers are bound as any$ followed by the component type and the event.
        screen.addToFormEnvironment(symbol("any$Button$LongClick"), generic);
        // Handled by name, so the generic handler is called with notAlreadyHandled false.
        assertTrue(button1.performLongClick());
        EventDispatcher.unregisterEventForDelegation(screen, "Button1", "LongClick");
        // With Button1 unregistered no named handler takes the event, so the result is false and
        // the generic handler gets true.
        assertFalse(button1.performLongClick());
        // The generic handler receives the component and the notAlreadyHandled flag: false for the
        // handled click, true for the unhandled one.
        assertEquals(List.of(Arrays.asList(screen.Button1, false), Arrays.asList(screen.Button1, true)), generic.calls);
    }

    /** A screen whose run() fails once Button1's LongClick is queued. */
    public static class FailingScreen extends ScreenBlueTracking {
        @Override
        public void addToEvents(Object componentName, Object eventName) {
            // Queued before the throw, so Button1's LongClick is already registered when the
            // failure happens.
            super.addToEvents(componentName, eventName);
            throw new IllegalStateException("run failed");
        }
    }

    @Test
    public void aFailureInRunIsShownAndWhatWasQueuedIsStillBuilt() {
        // The build catches the failure and shows its message in a dialog instead of failing
        // setup.
        FailingScreen screen = Robolectric.buildActivity(FailingScreen.class).setup().get();
        assertEquals("run failed", latestDialog().getMessage().toString());

        ViewGroup column = ScreensTest.assertFullScreen(screen, ScreensTest.BLUE);
        // Only what was made before the failure: Label1, the first table and Button1.
        assertEquals(3, column.getChildCount());
        assertSame(screen.Button1.getView(), column.getChildAt(2));
        // Left null, since building stopped before the second table.
        assertNull(screen.TableArrangement2);
        // The event queued before the failure still works.
        Screen1Test.assertLongClickOpensScreen1(screen.Button1.getView(), android.R.anim.fade_in);
    }

    @Test
    public void sendErrorPassesTheErrorOnAndNullAsNull() {
        ScreenBlue screen = Robolectric.buildActivity(ScreenBlue.class).setup().get();
        // Drains values left by earlier code, so the next fetch holds only these two.
        RetValManager.fetch();
        screen.sendError(null);
        screen.sendError(symbol("lost"));
        // null passes through as null, and a symbol arrives as its name.
        assertEquals(Arrays.asList(null, "lost"), RetValManager.fetch());
    }

    @Test
    public void inTheLivePreviewRunBuildsTheScreenInTheCurrentForm() {
        ScreenBlue current = Robolectric.buildActivity(ScreenBlue.class).setup().get();
        // Binds the screen's name to the form already showing; in the live preview run() builds
        // into that form instead of starting an activity.
        current.addToFormEnvironment(symbol("ScreenGreenTracking"), current);
        // *this-is-the-repl* is a runtime static; it is reset in finally so a failing run cannot
        // leave later tests in preview mode.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            new ScreenGreenTracking().run();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        // Runs what run() posted to the main looper before the layout is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ScreenGreenTracking", current.getTitle().toString());
        ViewGroup column = ScreensTest.assertFullScreen(current, ScreensTest.GREEN);
        // ScreenBlue's own Button1 stays first, followed by the green screen's Label1, table,
        // Button1 and second table.
        assertEquals(5, column.getChildCount());
        // A quarter of the display width: e.g. 480 pixels gives 120 per cell.
        ScreensTest.assertTable(column.getChildAt(2), current.getResources().getDisplayMetrics().widthPixels / 4);
        View button1 = column.getChildAt(3);
        assertEquals(ScreensTest.GREEN, ((ColorDrawable) button1.getBackground()).getColor());
        assertTrue(column.getChildAt(4) instanceof GridLayout);

        Screen1Test.assertLongClickOpensScreen1(button1, android.R.anim.fade_in);
    }

    @Test
    public void symbolAppendJoinsSymbolsAndRefusesOtherValues() throws Throwable {
        // Joins the parts into Button1$Click; assertSame holds because the joined name is
        // interned.
        assertSame(symbol("Button1$Click"), ScreenBlue.symbolAppend(new Object[] {symbol("Button1"), symbol("$"), symbol("Click")}));
        // A plain string among the parts fails in symbol->string with WrongType.
        WrongType wrong = assertThrows(WrongType.class, () -> ScreenBlue.symbolAppend(new Object[] {symbol("Button1"), "Click"}));
        assertTrue(wrong.getMessage().contains("symbol->string"));
    }

    @Test
    public void theModuleProceduresGiveWhatTheJavaCallsGive() throws Throwable {
        ScreenBlue screen = Robolectric.buildActivity(ScreenBlue.class).setup().get();
        SimpleSymbol track = symbol("Track");
        // Scheme.apply calls the procedure with the list's items as arguments, so this is
        // add-to-form-environment with Track and on.
        Scheme.apply.apply2(screen.add$Mnto$Mnform$Mnenvironment, LList.list2(track, "on"));
        // The same binding is seen from Java and from Scheme.
        assertEquals("on", screen.lookupInFormEnvironment(track));
        assertEquals("on", Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, LList.list1(track)));
        // A missing name gives false unless a default is passed, as the next line does.
        assertEquals(Boolean.FALSE, Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, LList.list1(symbol("Lost"))));
        assertEquals("none", Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, LList.list2(symbol("Lost"), "none")));
        assertEquals(Boolean.TRUE, Scheme.apply.apply2(screen.is$Mnbound$Mnin$Mnform$Mnenvironment, LList.list1(track)));
        assertEquals(Boolean.FALSE, Scheme.apply.apply2(screen.is$Mnbound$Mnin$Mnform$Mnenvironment, LList.list1(symbol("Lost"))));
        // lookup-handler takes both names as strings and gives the screen's Button1$LongClick
        // procedure.
        assertSame(screen.Button1$LongClick, Scheme.apply.apply2(screen.lookup$Mnhandler, LList.list2("Button1", "LongClick")));
        Component button1 = screen.Button1;
        // Called through Scheme, dispatchEvent still opens Screen1.
        assertEquals(Boolean.TRUE, Scheme.apply.apply2(screen.dispatchEvent, LList.list4(button1, "Button1", "LongClick", NO_ARGS)));
        assertEquals(Screen1Test.PACKAGE + ".Screen1", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A string where a symbol is needed is refused with WrongType.
        assertThrows(WrongType.class, () -> Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, LList.list1("Track")));
        // So is a string in the component's place.
        assertThrows(WrongType.class, () -> Scheme.apply.apply2(screen.dispatchEvent, LList.list4("Button1", "Button1", "LongClick", NO_ARGS)));
        // An extra argument is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Scheme.apply.apply2(screen.is$Mnbound$Mnin$Mnform$Mnenvironment, LList.list2(track, track)));
    }

    @Test
    public void eachFrameMatchesTheArgumentsItsApplyTakes() throws Throwable {
        ScreenBlue blue = Robolectric.buildActivity(ScreenBlue.class).setup().get();
        // Each screen names its procedures its own way; the checks on them are the same.
        assertMatches(blue.onCreate, blue.process$Mnexception, blue.dispatchEvent, blue.dispatchGenericEvent, blue.Button1);
        ScreenBlueTracking tracking = Robolectric.buildActivity(ScreenBlueTracking.class).setup().get();
        assertMatches(tracking.onCreateProc, tracking.processExceptionProc, tracking.dispatchEventProc, tracking.dispatchGenericEventProc, tracking.Button1);
        ScreenGreenTracking green = Robolectric.buildActivity(ScreenGreenTracking.class).setup().get();
        assertMatches(green.onCreate, green.processException, green.dispatchEvent, green.dispatchGenericEvent, green.Button1);
    }

    /** A match gives 0 for what the apply takes, else -786432 plus the first bad argument's position. */
    static void assertMatches(ModuleMethod onCreate, ModuleMethod processException, ModuleMethod dispatchEvent,
            ModuleMethod dispatchGenericEvent, Component button1) throws Throwable {
        // All four procedures belong to one module frame, the one that owns onCreate.
        ModuleBody frame = onCreate.module;
        // An accepted match stores its arguments in this context, and apply4 below reads them
        // back.
        CallContext context = CallContext.getInstance();
        assertEquals(0, frame.match1(onCreate, new Bundle(), context));
        assertEquals(0, frame.match1(processException, new IllegalStateException("track lost"), context));
        assertEquals(0, frame.match4(dispatchGenericEvent, button1, "LongClick", Boolean.TRUE, NO_ARGS, context));
        // The second argument is the event name but gets a component: -786432 + 2 = -786430.
        assertEquals(-786430, frame.match4(dispatchGenericEvent, button1, button1, Boolean.TRUE, NO_ARGS, context));
        // The fourth argument must be an Object[] but gets a string: -786432 + 4 = -786428.
        assertEquals(-786428, frame.match4(dispatchEvent, button1, "Button1", "LongClick", "none", context));
        assertEquals(0, frame.match4(dispatchEvent, button1, "Button1", "LongClick", NO_ARGS, context));
        // The values come from the accepted match on the line above, so that match must stay
        // directly before this call.
        assertEquals(Boolean.TRUE, frame.apply4(dispatchEvent, context.value1, context.value2, context.value3, context.value4));
    }
}
