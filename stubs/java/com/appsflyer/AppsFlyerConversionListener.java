// Stand-in for the AppsFlyer SDK's old static API (com.appsflyer, 2.x/3.x), which no registry
// here serves (the served 6.x has another API). Written from the project's callers.
package com.appsflyer;

import java.util.Map;

/** Receives the install attribution. */
public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
