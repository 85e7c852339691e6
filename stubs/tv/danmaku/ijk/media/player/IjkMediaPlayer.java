// Stand-in for ijkplayer's IjkMediaPlayer, which no registry here serves. Written from its only
// caller, VideoActivity's IjkPlayer subclass. It decodes nothing; it keeps the options it is given.
package tv.danmaku.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer {

    private final Map<String, Long> mOptions = new HashMap<>();

    /** Keeps value under name in the given category; a later value for the same name wins. */
    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }
}
