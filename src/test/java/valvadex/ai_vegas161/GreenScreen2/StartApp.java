/*
 * Launches whatever activity the manifest names as launcher, with the real launch intent. It saves
 * a picture of the whole window as a PNG for a person to look at, and asserts nothing.
 */
package valvadex.ai_vegas161.GreenScreen2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would: `mvn -q test -Dtest=StartApp`. Plain `mvn test` skips it (its
 * name matches none of surefire's test patterns). It draws the first screen to target/Screen1.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loaded by name, so a change of launcher in the manifest is followed without editing this
        // test.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        View window = screen.getWindow().getDecorView();
        // setup() has laid out the decor view, so its size is the window's; NATIVE graphics mode
        // makes draw fill real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Relative to the working directory; the target folder must already exist, as it does
        // after Maven compiles.
        File png = new File("target/Screen1.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getTitle() + " shown in " + png.getAbsolutePath());
    }
}
