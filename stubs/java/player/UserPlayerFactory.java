// Stand-in for the player builder of the ycj VideoPlayModule (no registry here serves that
// library), under the name the project's code uses. Written from its one caller
// (com.norvano.video.view.NorvanoView).
package player;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public final class UserPlayerFactory {

    private UserPlayerFactory() {
    }

    /** Builds a user-controlled player that renders into the given view. */
    public static final class Builder {
        private final int type;
        private final VideoPlayerView view;

        public Builder(int type, VideoPlayerView view) {
            this.type = type;
            this.view = view;
        }

        public UserPlayer build() {
            return new UserPlayer(view);
        }
    }
}
