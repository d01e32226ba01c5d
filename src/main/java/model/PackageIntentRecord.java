package model;

/**
 * A row of youmi_package_intent: the app a task opens for a user, and the task it belongs to.
 */
public class PackageIntentRecord {
    public String userId;
    public String packageName;
    public String intent;
    public String reportId;
    public long taskId;
    public long adId;
    public long stepId;
    public int step;
}
