package app.entity;

/**
 * A stored list of packages: key is the user id, value the list as JSON.
 */
public class PackageListRecord {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
