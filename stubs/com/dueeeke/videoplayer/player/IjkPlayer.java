// Stand-in for DKPlayer's IjkPlayer, which no registry here serves. Written from its only caller,
// VideoActivity, which subclasses it to add a media player option. No video is decoded.
package com.dueeeke.videoplayer.player;

import android.content.Context;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer {

    /** Made by initPlayer, so it is there when setOptions runs; null after release. */
    protected IjkMediaPlayer mMediaPlayer;

    public IjkPlayer(Context context) {
    }

    /** Makes the media player and sets its options. */
    public void initPlayer() {
        mMediaPlayer = new IjkMediaPlayer();
        setOptions();
    }

    /**
     * Sets the options of mMediaPlayer. This stand-in has no default options; subclasses add
     * theirs after calling it.
     */
    public void setOptions() {
    }

    public void release() {
        mMediaPlayer = null;
    }
}
