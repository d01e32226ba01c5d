// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError error);
}
