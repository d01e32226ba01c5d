package app.config;

import app.util.DateUtils;

public interface ConfigConstants {

    /**
     * Set once on first use of the interface, so it keeps its first value even after the date
     * changes.
     */
    final static String TODAY_STRING = DateUtils.todayString();

    /** Suffix of the per-user preference (user id + suffix) that keeps the user's sign flag. */
    String PreI_UserIdSignData = "UserIdSignData";
}
