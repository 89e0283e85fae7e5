/*
 * Robolectric tests that start each coloured screen as an activity and check the view tree its
 * properties produced. They check the background colour, the full-screen window, the children in
 * order, and sizes measured against the display. The static helpers are shared with Screen1Test
 * and ScreenPathsTest, and each works on the form's single vertical column of components.
 */
package valvadex.ai_vegas161.GreenScreen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen, started as an activity, shows what its property bodies set. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Opaque ARGB blue; GREEN below is opaque ARGB green.
     */
    static final int BLUE = 0xFF0000FF;
    static final int GREEN = 0xFF00FF00;

    @Test
    public void screenBlueIsOneBlueButtonFillingTheScreen() {
        ScreenBlue screen = Robolectric.buildActivity(ScreenBlue.class).setup().get();
        ViewGroup column = assertFullScreen(screen, BLUE);

        assertEquals(1, column.getChildCount());
        View button = column.getChildAt(0);
        assertTrue(button instanceof Button);
        assertEquals(BLUE, ((ColorDrawable) button.getBackground()).getColor());
        assertEquals(column.getWidth(), button.getWidth());
        assertEquals(column.getHeight(), button.getHeight());
        // Guards against both sizes being zero, which would let the fill checks pass on an empty
        // layout.
        assertTrue(column.getHeight() > 0);
    }

    @Test
    public void screenBlueTrackingShowsItsTablesAndBlueButton() {
        assertTrackingScreen(Robolectric.buildActivity(ScreenBlueTracking.class).setup().get(), BLUE);
    }

    @Test
    public void screenGreenTrackingShowsItsTablesAndGreenButton() {
        assertTrackingScreen(Robolectric.buildActivity(ScreenGreenTracking.class).setup().get(), GREEN);
    }

    /** The vertical column that holds a form's components. */
    static ViewGroup column(Activity screen) {
        // A form's components sit in one view, the first child of the activity's content frame.
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Background colour, no title bar, no status bar; gives the screen's column of components. */
    static ViewGroup assertFullScreen(Activity screen, int color) {
        ViewGroup column = column(screen);
        assertEquals(color, ((ColorDrawable) column.getBackground()).getColor());
        assertFalse(screen.getActionBar().isShowing());
        // The window flag that hides the status bar.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        return column;
    }

    /** Label1, a 4 x 1 table, Button1 at 77% of the height, the second table; sensor orientation. */
    static void assertTrackingScreen(Activity screen, int color) {
        ViewGroup column = assertFullScreen(screen, color);
        // Tracking screens follow the device sensor for orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, screen.getRequestedOrientation());
        DisplayMetrics display = screen.getResources().getDisplayMetrics();

        // Label1, the first table, Button1 and the second table, in that order.
        assertEquals(4, column.getChildCount());
        assertEquals("", ((TextView) column.getChildAt(0)).getText().toString());
        assertTable(column.getChildAt(1), display.widthPixels / 4);
        View button = column.getChildAt(2);
        assertTrue(button instanceof Button);
        assertEquals(color, ((ColorDrawable) button.getBackground()).getColor());
        assertEquals(column.getWidth(), button.getWidth());
        // 77 percent of the display height with integer division, e.g. 800 pixels gives 616; in
        // the stubs' size encoding that is a Height of -1077.
        assertEquals(display.heightPixels * 77 / 100, button.getHeight());
        assertTable(column.getChildAt(3), display.widthPixels / 4);
    }

    /** track.png in columns 0 and 3, empty labels in 1 and 2, each a quarter of the screen wide. */
    static void assertTable(View view, int quarter) {
        GridLayout table = (GridLayout) view;
        assertEquals(4, table.getColumnCount());
        assertEquals(1, table.getRowCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, table.getLayoutParams().width);
        assertEquals(4, table.getChildCount());
        for (int i = 0; i < 4; i++) {
            View cell = table.getChildAt(i);
            // Every cell is a quarter wide; with one row, each top is 0.
            assertEquals(quarter, cell.getWidth());
            assertEquals(0, cell.getTop());
        }
        ImageView first = (ImageView) table.getChildAt(0);
        // The second child, placed in column 3.
        ImageView last = (ImageView) table.getChildAt(1);
        assertNotNull(first.getDrawable());
        assertNotNull(last.getDrawable());
        assertEquals(0, first.getLeft());
        // With a 480-pixel display the quarter is 120, so children 0 to 3 sit at lefts 0, 360, 120
        // and 240.
        assertEquals(3 * quarter, last.getLeft());
        assertEquals(quarter, table.getChildAt(2).getLeft());
        assertEquals(2 * quarter, table.getChildAt(3).getLeft());
        assertEquals("", ((TextView) table.getChildAt(2)).getText().toString());
    }
}
