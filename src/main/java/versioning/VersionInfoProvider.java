/*
 * Builds a user-agent string from the registered LibraryInfo set plus the versions currently held
 * by HeartbeatStore. The component factory collects the set at creation, and the constructor
 * formats it once. Each getUserAgent call then appends the store's versions afresh.
 */
package versioning;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/** Concrete implementation of {@link VersionProvider}. */
public class VersionInfoProvider implements VersionProvider {

  private final String libraryInfo;
  private final HeartbeatStore heartbeatStore;

  VersionInfoProvider(
      Set<LibraryInfo> libraryInfoSet,
      HeartbeatStore heartbeatStore) {
    // Formatted once here; getUserAgent reuses this string on every call.
    this.libraryInfo = buildLibraryString(libraryInfoSet);
    this.heartbeatStore = heartbeatStore;
  }

  /** Registers this implementation into a {@link Component} */
  public static Component<VersionProvider> getComponent() {
    return Component.builder(VersionProvider.class)
        .add(Dependency.setOf(LibraryInfo.class))
        .factory(container -> create(container))
        .build();
  }

  private static VersionProvider create(ComponentContainer container) {
    return new VersionInfoProvider(
        container.setOf(LibraryInfo.class), HeartbeatStore.getInstance());
  }

  /**
   * Returns a string containing the header info in format {libraryName-1/version1.0
   * libraryName-2/version2.0...}
   */
  private static String buildLibraryString(Set<LibraryInfo> info) {
    // Pairs are name/version, separated by single spaces with none trailing. For example,
    // libraries a 1.0 and b 2.0 give a/1.0 b/2.0 in the set's iteration order, and an empty set
    // gives an empty string.
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryInfo> it = info.iterator();
    while (it.hasNext()) {
      LibraryInfo libraryInfo = it.next();
      builder.append(libraryInfo.getLibraryName());
      builder.append('/');
      builder.append(libraryInfo.getVersion());
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String getUserAgent() {
    // With no heartbeat versions, the library string is returned alone, with no trailing space.
    if (heartbeatStore.getVersions().isEmpty()) {
      return libraryInfo;
    }
    return libraryInfo
        + ' '
        + buildLibraryString(heartbeatStore.getVersions());
  }
}
