/*
 * In this stub, create() returns the one dialog made in the constructor and addAction ignores
 * iconRes; QMUI's builder makes a new dialog on each create().
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the QMUI dialog builder, with the members that the SDK calls: it builds a plain
 * Android alert dialog.
 */
public class QMUIDialogBuilder {
    private final QMUIDialog dialog;
    private int actionCount;

    QMUIDialogBuilder(Context context) {
        dialog = new QMUIDialog(context);
    }

    public QMUIDialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public QMUIDialogBuilder setMessage(CharSequence message) {
        dialog.setMessage(message);
        return this;
    }

    public QMUIDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public QMUIDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public QMUIDialogBuilder addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
        int index = actionCount++;
        dialog.setButton(prop == QMUIDialogAction.ACTION_PROP_NEGATIVE ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE, text,
                (di, which) -> listener.onClick(dialog, index));
        return this;
    }

    public QMUIDialog create() {
        return dialog;
    }
}
