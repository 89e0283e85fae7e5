/*
 * Robolectric tests that start the app from its launcher intent, click each of Screen1's buttons
 * and check the screen each opens. They also long-click Button1 on every other screen to check it
 * returns to Screen1. They reuse ScreensTest's layout checks and expose startApp and
 * assertLongClickOpensScreen1 to ScreenPathsTest.
 */
package valvadex.ai_vegas161.GreenScreen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Screen1 starts the app, opens each screen, and each screen's long-click comes back to it. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    static final String PACKAGE = "valvadex.ai_vegas161.GreenScreen2";

    /**
     * Resolves the launcher the manifest names and checks it is Screen1 before building it, so a
     * wrong launcher fails here rather than in a later assertion.
     */
    static Screen1 startApp() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PACKAGE + ".Screen1", launch.getComponent().getClassName());
        // setup() runs create, start and resume, so $define has built the buttons before the test
        // reads them.
        return Robolectric.buildActivity(Screen1.class, launch).setup().get();
    }

    @Test
    public void theLauncherIsScreen1WithAButtonForEachScreen() {
        Screen1 screen1 = startApp();
        assertEquals("Screen1", screen1.getTitle().toString());
        ViewGroup column = ScreensTest.column(screen1);
        // Three buttons, in the order of Screen1.screenNames, since each is added to the column as
        // it is made.
        assertEquals(3, column.getChildCount());
        assertEquals("ScreenBlue", ((Button) column.getChildAt(0)).getText().toString());
        assertEquals("ScreenBlueTracking", ((Button) column.getChildAt(1)).getText().toString());
        assertEquals("ScreenGreenTracking", ((Button) column.getChildAt(2)).getText().toString());
    }

    @Test
    public void eachButtonOfScreen1OpensItsScreen() {
        Screen1 screen1 = startApp();
        ViewGroup column = ScreensTest.column(screen1);

        column.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent only.
        Intent opened = shadowOf(screen1).getNextStartedActivity();
        assertEquals(PACKAGE + ".ScreenBlue", opened.getComponent().getClassName());
        // The opened screen is built from the very intent Screen1 started, then checked as a
        // full-screen blue layout.
        ScreensTest.assertFullScreen(Robolectric.buildActivity(ScreenBlue.class, opened).setup().get(), ScreensTest.BLUE);

        column.getChildAt(1).performClick();
        opened = shadowOf(screen1).getNextStartedActivity();
        assertEquals(PACKAGE + ".ScreenBlueTracking", opened.getComponent().getClassName());
        ScreensTest.assertTrackingScreen(Robolectric.buildActivity(ScreenBlueTracking.class, opened).setup().get(), ScreensTest.BLUE);

        column.getChildAt(2).performClick();
        opened = shadowOf(screen1).getNextStartedActivity();
        assertEquals(PACKAGE + ".ScreenGreenTracking", opened.getComponent().getClassName());
        ScreensTest.assertTrackingScreen(Robolectric.buildActivity(ScreenGreenTracking.class, opened).setup().get(), ScreensTest.GREEN);
    }

    /** The tracking screens open it with their fade; ScreenBlue sets no animation (-1). */
    @Test
    public void eachScreensButton1LongClickOpensScreen1() {
        assertLongClickOpensScreen1(Robolectric.buildActivity(ScreenBlue.class).setup().get().Button1.getView(), -1);
        assertLongClickOpensScreen1(Robolectric.buildActivity(ScreenBlueTracking.class).setup().get().Button1.getView(), android.R.anim.fade_in);
        assertLongClickOpensScreen1(Robolectric.buildActivity(ScreenGreenTracking.class).setup().get().Button1.getView(), android.R.anim.fade_in);
    }

    /**
     * Long-clicks a button, then checks the activity its own screen started and that screen's
     * pending enter animation; ScreenPathsTest calls this too.
     */
    static void assertLongClickOpensScreen1(View button1, int openAnimation) {
        ShadowActivity screen = shadowOf((Activity) button1.getContext());
        // True only when a named LongClick handler took the event, since the stub's listener
        // returns the dispatcher's result.
        assertTrue(button1.performLongClick());
        assertEquals(PACKAGE + ".Screen1", screen.getNextStartedActivity().getComponent().getClassName());
        assertEquals(openAnimation, screen.getPendingTransitionEnterAnimationResourceId());
    }
}
