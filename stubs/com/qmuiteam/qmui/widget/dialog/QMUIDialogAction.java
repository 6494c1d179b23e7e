package com.qmuiteam.qmui.widget.dialog;

/**
 * Stand-in for QMUI's dialog action: the kinds of button and the click listener.
 */
public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
