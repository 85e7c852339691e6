// Stand-in for DKPlayer's PlayerConfig, which no registry here serves. Written from its only caller,
// VideoActivity.
package com.dueeeke.videoplayer.player;

/**
 * The settings an IjkVideoView plays with: here only the media player to use.
 */
public class PlayerConfig {

    final IjkPlayer mPlayer;

    private PlayerConfig(Builder builder) {
        mPlayer = builder.mPlayer;
    }

    public static class Builder {

        private IjkPlayer mPlayer;

        /** The player to use instead of a plain IjkPlayer. */
        public Builder setCustomMediaPlayer(IjkPlayer player) {
            mPlayer = player;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
