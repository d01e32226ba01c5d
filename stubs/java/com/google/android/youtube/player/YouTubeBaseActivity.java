// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which has no
// Maven coordinates. Written from the project's callers.
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity a YouTubePlayerView must live in. */
public class YouTubeBaseActivity extends Activity {
}
