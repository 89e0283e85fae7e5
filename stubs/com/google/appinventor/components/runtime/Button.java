// Stand-in for App Inventor's Button: an Android button that raises Click and LongClick.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Button extends AndroidViewComponent {
    public Button(ComponentContainer container) {
        super(container, new android.widget.Button(container.$form()));
        view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
        view.setOnLongClickListener(clicked -> EventDispatcher.dispatchEvent(this, "LongClick"));
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void Text(String text) {
        ((TextView) view).setText(text);
    }

    /**
     * Unlike App Inventor, the default-colour value is applied as is here.
     */
    public void TextColor(int argb) {
        ((TextView) view).setTextColor(argb);
    }
}
