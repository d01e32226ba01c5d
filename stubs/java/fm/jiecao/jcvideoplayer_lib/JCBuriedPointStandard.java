// Stand-in for the JiaoZi video player fork (fm.jiecao.jcvideoplayer_lib), which no registry here
// serves. Written from the project's callers: receives the player's events (the JCVideoPlayer
// ON_* codes) with the url, the screen and the title.
package fm.jiecao.jcvideoplayer_lib;

public interface JCBuriedPointStandard {
    void onEvent(int type, String url, int screen, String... objects);
}
