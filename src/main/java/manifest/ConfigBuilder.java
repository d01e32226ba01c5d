/*
 * Collects six optional string settings through chained setters: create() returns an empty
 * instance, and each setter stores its value and returns the same object. Nothing is checked, and
 * fields that are never set stay null.
 */
package manifest;

public class ConfigBuilder {
  public String adUnit;
  public String extra;
  public String apiKey;
  public String userId;
  public String region;
  public String placement;

  /**
   * Private, so instances come only from create().
   */
  private ConfigBuilder() {}

  public static ConfigBuilder create() {
    return new ConfigBuilder();
  }

  public ConfigBuilder setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public ConfigBuilder setApiKey(String apiKey) {
    this.apiKey = apiKey;
    return this;
  }

  public ConfigBuilder setAdUnit(String adUnit) {
    this.adUnit = adUnit;
    return this;
  }

  public ConfigBuilder setExtra(String extra) {
    this.extra = extra;
    return this;
  }

  public ConfigBuilder setPlacement(String placement) {
    this.placement = placement;
    return this;
  }

  public ConfigBuilder setRegion(String region) {
    this.region = region;
    return this;
  }
}
