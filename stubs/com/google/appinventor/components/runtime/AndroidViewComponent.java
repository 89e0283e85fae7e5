// Stand-in for App Inventor's visible components: a component shown by an Android view, added to
// its container when it is made. Sizes: -1 automatic, -2 fill parent, -1000-p p percent of the
// screen, other values pixels.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public abstract class AndroidViewComponent implements Component {
    final Form form;
    final View view;

    AndroidViewComponent(ComponentContainer container, View view) {
        this.form = container.$form();
        this.view = view;
        container.$add(this);
    }

    public View getView() {
        return view;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    /**
     * App Inventor's Width hands the size to the container's setChildWidth; this stub writes the
     * view's layout width itself.
     */
    public void Width(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = pixels(width, true);
        view.setLayoutParams(params);
    }

    public void Height(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = pixels(height, false);
        view.setLayoutParams(params);
    }

    /** The row of the TableArrangement cell that shows this component. */
    public void Row(int row) {
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
        params.rowSpec = GridLayout.spec(row);
        view.setLayoutParams(params);
    }

    /** The column of the TableArrangement cell that shows this component. */
    public void Column(int column) {
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
        params.columnSpec = GridLayout.spec(column);
        view.setLayoutParams(params);
    }

    private int pixels(int size, boolean horizontal) {
        if (size <= -1000) {
            DisplayMetrics screen = form.getResources().getDisplayMetrics();
            return (-1000 - size) * (horizontal ? screen.widthPixels : screen.heightPixels) / 100;
        }
        return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
    }
}
