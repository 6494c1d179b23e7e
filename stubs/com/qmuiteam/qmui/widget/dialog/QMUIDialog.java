package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for QMUI's dialog: a plain Android alert dialog, built by MessageDialogBuilder.
 */
public class QMUIDialog extends AlertDialog {
    QMUIDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder {
        public MessageDialogBuilder(Context context) {
            super(context);
        }
    }
}
