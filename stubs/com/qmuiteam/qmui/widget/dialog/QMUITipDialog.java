package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for QMUI's tip dialog: a plain Android dialog showing the text that a_2.g gives; a()
 * builds it.
 */
public class QMUITipDialog extends Dialog {
    QMUITipDialog(Context context, CharSequence text) {
        super(context);
        TextView view = new TextView(context);
        view.setText(text);
        setContentView(view);
    }

    public static class a_2 {
        private final Context context;
        private CharSequence text;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 g(CharSequence text) {
            this.text = text;
            return this;
        }

        public QMUITipDialog a() {
            return new QMUITipDialog(context, text);
        }
    }
}
