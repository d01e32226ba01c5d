package app.entity;

/**
 * An offer app the user was sent to install, kept until its install is reported.
 */
public class InstallRecord {
    public String userId;
    public String packageName;
    public String reportId;
    public long taskId;
    public long adId;
    public long stepId;
    public int step;

    public String getUserId() {
        return userId;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getStepId() {
        return stepId;
    }
}
