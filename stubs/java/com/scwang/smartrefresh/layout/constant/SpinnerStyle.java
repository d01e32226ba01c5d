// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
// serves (Maven Central has only the 2.x packages). Written from the project's callers.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves with the pull. */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
