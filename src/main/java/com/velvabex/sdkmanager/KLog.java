/*
 * Wraps android.util.Log behind a process-wide on/off switch. Every public d, v, w and e overload
 * funnels into one private method, which formats the message with String.format and writes it at
 * the matching level under a tag that starts with a fixed marker. The switch is a static field
 * that stays off until enableLog(true) is called, so calls made before then are dropped without
 * formatting.
 */
package com.velvabex.sdkmanager;

import android.util.Log;

import java.util.Locale;

public class KLog {
    private static final String _KTAG = "_[K]_";

    /**
     * Defaults to false, so nothing is written until enableLog(true) is called.
     */
    private static boolean enabled;

    /**
     * Formatting runs inside both the enabled check and the try, so a disabled logger does no
     * formatting work. A format string that does not match its arguments is printed as a stack
     * trace instead of being thrown to the caller. For example, tag "Ads" is written as
     * "_[K]_Ads".
     */
    private static void log(LogLevel level, String tag, String format, Object... args) {
            if (enabled) {
                try {
                    String msg = String.format(Locale.CHINA, format, args);
                    switch (level) {
                        case DEBUG: {
                            Log.d(_KTAG + tag, msg);
                            break;
                        }
                        case VERBOSE: {
                            Log.v(_KTAG + tag, msg);
                            break;
                        }
                        case WARN: {
                            Log.w(_KTAG + tag, msg);
                            break;
                        }
                        case ERROR: {
                            Log.e(_KTAG + tag, msg);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Uses the runtime simple class name of the object as the tag. object.getClass() runs before
     * log is entered, so a null object throws NullPointerException even while logging is off.
     */
    public static void d(Object object, String format, Object... args) {
        log(LogLevel.DEBUG, object.getClass().getSimpleName(), format, args);
    }

    public static void d(String tag, String format, Object... args) {
        log(LogLevel.DEBUG, tag, format, args);
    }

    public static void e(Object object, String format, Object... args) {
        log(LogLevel.ERROR, object.getClass().getSimpleName(), format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(LogLevel.ERROR, tag, format, args);
    }

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static boolean enaleLog() {
        return enabled;
    }

    public static void v(Object object, String format, Object... args) {
        log(LogLevel.VERBOSE, object.getClass().getSimpleName(), format, args);
    }

    public static void v(String tag, String format, Object... args) {
        log(LogLevel.VERBOSE, tag, format, args);
    }

    public static void w(Object object, String format, Object... args) {
        log(LogLevel.WARN, object.getClass().getSimpleName(), format, args);
    }

    public static void w(String tag, String format, Object... args) {
        log(LogLevel.WARN, tag, format, args);
    }

    private enum LogLevel {
        DEBUG, VERBOSE, WARN, ERROR
    }
}
