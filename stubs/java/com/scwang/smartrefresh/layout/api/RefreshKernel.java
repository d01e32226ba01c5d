// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
// serves (Maven Central has only the 2.x packages). Written from the project's callers.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/** The layout side a header or footer talks to. */
public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor);
}
