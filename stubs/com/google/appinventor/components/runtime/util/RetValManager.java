// Stand-in for App Inventor's RetValManager, the live-preview connection's outbox: it keeps each
// error for the REPL to fetch, and logs it, since no REPL connects here.
package com.google.appinventor.components.runtime.util;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class RetValManager {
    private static final ArrayList<String> errors = new ArrayList<>();

    public static synchronized void sendError(String error) {
        errors.add(error);
        Log.w("RetValManager", "error for the REPL: " + error);
    }

    /** The errors sent since the last fetch. */
    public static synchronized List<String> fetch() {
        List<String> sent = new ArrayList<>(errors);
        errors.clear();
        return sent;
    }
}
