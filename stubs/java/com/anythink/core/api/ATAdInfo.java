// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers.
package com.anythink.core.api;

/** Which placement and ad format an ad came from. */
public class ATAdInfo {
    private final String topOnPlacementId;
    private final String adFormat;

    public ATAdInfo(String topOnPlacementId, String adFormat) {
        this.topOnPlacementId = topOnPlacementId;
        this.adFormat = adFormat;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getTopOnAdFormat() {
        return adFormat;
    }

    @Override
    public String toString() {
        return "{\"topon_placement\":\"" + topOnPlacementId + "\",\"adunit_format\":\"" + adFormat + "\"}";
    }
}
