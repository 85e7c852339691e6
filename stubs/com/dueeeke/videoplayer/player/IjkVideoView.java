// Stand-in for DKPlayer's IjkVideoView, which no registry here serves. Written from its callers: the
// activity_video layout (video_view) and VideoActivity. It renders no video: it is a black view that
// keeps the url, config and controller, and the play, pause and release state.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private String mUrl;
    private PlayerConfig mConfig;
    private StandardVideoController mController;
    /** The player in use between start and release. */
    private IjkPlayer mPlayer;
    private int mState = STATE_IDLE;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Takes effect on the next start after a release (or the first start). */
    public void setPlayerConfig(PlayerConfig config) {
        mConfig = config;
    }

    /** Shows controller over the picture, in place of any earlier one. */
    public void setVideoController(StandardVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Plays the url set last; without a url nothing happens. The first start after a release sets
     * up the config's player (or a plain IjkPlayer).
     */
    public void start() {
        if (mUrl == null) {
            return;
        }
        if (mPlayer == null) {
            mPlayer = mConfig != null && mConfig.mPlayer != null ? mConfig.mPlayer : new IjkPlayer(getContext());
            mPlayer.initPlayer();
        }
        mState = STATE_PLAYING;
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSED;
        }
    }

    /** Plays on after pause; does nothing when not paused. */
    public void resume() {
        if (mState == STATE_PAUSED) {
            mState = STATE_PLAYING;
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = STATE_IDLE;
    }

    /** This stand-in has no full-screen mode. */
    public boolean isFullScreen() {
        return false;
    }

    /** Back is never used up here, since there is no full-screen mode to leave. */
    public boolean onBackPressed() {
        return false;
    }
}
