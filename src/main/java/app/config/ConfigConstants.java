package app.config;

import app.util.DateUtils;

public interface ConfigConstants {

    /**
     * Set once on first use of the interface, so it keeps its first value even after the date
     * changes.
     */
    final static String TODAY_STRING = DateUtils.todayString();
}
