package app.model;

/**
 * An installed app as sent in the installed-package report.
 */
public class InstalledPackage {
    private String packageName;
    private String versionName;
    private String reportId;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getReportId() {
        return reportId;
    }
}
