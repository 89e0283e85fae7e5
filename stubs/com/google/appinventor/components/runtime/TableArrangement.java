// Stand-in for App Inventor's TableArrangement: a grid whose children sit in the cells their Row
// and Column name.
package com.google.appinventor.components.runtime;

import android.widget.GridLayout;

public class TableArrangement extends AndroidViewComponent implements ComponentContainer {
    public TableArrangement(ComponentContainer container) {
        super(container, new GridLayout(container.$form()));
    }

    public void Columns(int columns) {
        ((GridLayout) view).setColumnCount(columns);
    }

    public void Rows(int rows) {
        ((GridLayout) view).setRowCount(rows);
    }

    @Override
    public Form $form() {
        return form;
    }

    /**
     * Adds children in order and ignores their Row and Column, which App Inventor's arrangement
     * uses to place each child.
     */
    @Override
    public void $add(AndroidViewComponent component) {
        ((GridLayout) view).addView(component.view, new GridLayout.LayoutParams());
    }
}
