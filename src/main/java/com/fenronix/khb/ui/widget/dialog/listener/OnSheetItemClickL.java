/*
 * Receives a click on a sheet item with the usual AdapterView click arguments.
 */
package com.fenronix.khb.ui.widget.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnSheetItemClickL {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
