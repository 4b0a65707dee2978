package com.allavex.net.log;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

/**
 * Writes to android.util.Log, splitting text longer than MAX_LENGTH_OF_SINGLE_MESSAGE into
 * consecutive entries.
 */
public class XPrinter {

    /**
     * Computed once, when the class loads.
     */
    public static String lineSeparator = lineSeparator();

    //To print a log so long, we need to cut the log to multiple statements.
    static final int MAX_LENGTH_OF_SINGLE_MESSAGE = 3500;

    /**
     * Android log has a length limit to each entry
     *
     * @param priority android log priority
     * @param tag      the log's TAG
     * @param msg      what you want to output. Multiple lines split by \n
     */
    public static void println(int priority, String tag, String msg) {
        // At most 3500 chars prints as a single entry, including an empty string; a null msg
        // throws here.
        if (msg.length() <= MAX_LENGTH_OF_SINGLE_MESSAGE) {
            printChunk(priority, tag, msg);
            return;
        }
        //------ divide long log
        int strLength = msg.length();
        int start = 0;
        // An 8000-char message prints as [0,3500), [3500,7000), [7000,8000).
        int end = MAX_LENGTH_OF_SINGLE_MESSAGE;
        String cutMsg;

        for (; ; ) {
            if (start >= strLength) {
                break;
            }
            //cut log statement
            cutMsg = msg.substring(start, end);
            printChunk(priority, tag, cutMsg);
            start = end;
            // Clamping to strLength keeps the last substring inside the message.
            end = Math.min(end + MAX_LENGTH_OF_SINGLE_MESSAGE, strLength);
        }
    }

    private static void printChunk(int priority, String tag, String chunk) {
        Log.println(priority, tag, chunk);
    }

    @TargetApi(19)
    private static String lineSeparator() {
        String value = "\n";
        try {
            // Falls back to "\n" if Build cannot be loaded or the SDK is below 19.
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT >= 19) {
                value = System.lineSeparator();
            }
        } catch (Exception ignore) {
            //ignore
        }
        return value;
    }

}
