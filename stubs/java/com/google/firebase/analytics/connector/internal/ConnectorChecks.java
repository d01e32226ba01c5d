// Stand-in for the checks of Firebase's analytics connector (firebase-analytics, internal), which
// no registry here serves. Written from the project's caller: which origins, events and user
// properties the connector passes on to measurement.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

public final class ConnectorChecks {
    /** Longest event or user property name measurement takes. */
    static final int MAX_NAME_LENGTH = 40;

    private ConnectorChecks() {
    }

    private static boolean isValidName(String name) {
        if (name == null || name.isEmpty() || name.length() > MAX_NAME_LENGTH) {
            return false;
        }
        if (!Character.isLetter(name.charAt(0)) && name.charAt(0) != '_') {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return false;
            }
        }
        return true;
    }

    /** An origin is the non-empty name of the component that logs. */
    public static boolean isOriginAllowed(String origin) {
        return origin != null && !origin.isEmpty();
    }

    public static boolean isEventAllowed(String name, Bundle params) {
        return isValidName(name);
    }

    /** Parameter names must be valid names too. */
    public static boolean isEventParamsAllowed(String origin, String name, Bundle params) {
        if (params == null) {
            return true;
        }
        for (String key : params.keySet()) {
            if (!isValidName(key)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isUserPropertyAllowed(String origin, String name) {
        return isValidName(name);
    }
}
