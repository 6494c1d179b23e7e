package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the QMUI message dialog builder, under the names that the SDK calls: it builds a
 * plain Android alert dialog. u sets the title, A the message, t cancelable, s cancel on outside
 * touch, b adds an action (prop 0 positive, 2 negative), e builds the dialog.
 */
public class d {
    private final QMUIDialog dialog;
    private int actionCount;

    d(Context context) {
        dialog = new QMUIDialog(context);
    }

    public d u(CharSequence title) {
        dialog.setTitle(title);
        return this;
    }

    public d A(CharSequence message) {
        dialog.setMessage(message);
        return this;
    }

    public d t(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public d s(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public d b(int icon, CharSequence text, int prop, ActionListener listener) {
        int index = actionCount++;
        dialog.setButton(prop == 2 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE, text,
                (di, which) -> listener.onClick(dialog, index));
        return this;
    }

    public QMUIDialog e() {
        return dialog;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
