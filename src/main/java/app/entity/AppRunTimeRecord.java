package app.entity;

/**
 * How long an offer's app has run for a user, kept until the time reaches the task's threshold
 * and is reported.
 */
public class AppRunTimeRecord {
    public String userId;
    public String packageName;
    public long duration;
    public long threshold;
    public String clickId;
    public long oid;
    public long extra;
    public long stepId;
    public int step;
}
