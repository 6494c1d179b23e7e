package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for QMUI's dialog: a plain Android alert dialog, built by a_2.
 */
public class QMUIDialog extends AlertDialog {
    QMUIDialog(Context context) {
        super(context);
    }

    public static class a_2 extends d {
        public a_2(Context context) {
            super(context);
        }
    }
}
