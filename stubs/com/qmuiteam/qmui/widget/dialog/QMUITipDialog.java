package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for QMUI's tip dialog: a plain Android dialog showing the text that
 * Builder.setTipWord gives; create() builds it.
 */
public class QMUITipDialog extends Dialog {
    QMUITipDialog(Context context, CharSequence text) {
        super(context);
        TextView view = new TextView(context);
        view.setText(text);
        setContentView(view);
    }

    public static class Builder {
        private final Context context;
        private CharSequence text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTipWord(CharSequence text) {
            this.text = text;
            return this;
        }

        public QMUITipDialog create() {
            return new QMUITipDialog(context, text);
        }
    }
}
