// Stand-in for App Inventor's Image: an Android image view showing a picture from the app's
// assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image extends AndroidViewComponent {
    public Image(ComponentContainer container) {
        super(container, new ImageView(container.$form()));
    }

    /** Shows the asset of that name; one that can't be read leaves the image empty. */
    public void Picture(String path) {
        // Reads only the app's assets, where App Inventor's Image also takes file paths and URLs.
        try (InputStream picture = form.getAssets().open(path)) {
            ((ImageView) view).setImageDrawable(Drawable.createFromStream(picture, path));
        } catch (IOException exception) {
            Log.e("Image", "Unable to load " + path, exception);
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
