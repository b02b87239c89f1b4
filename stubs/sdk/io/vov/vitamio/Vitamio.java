// Stand-in for the Vitamio player SDK (io.vov.vitamio, not served by any registry): playback goes through
// Android's own player (see widget.VideoView), which needs no native libraries to unpack, so it is always ready.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    public static boolean isInitialized(Context context) {
        return true;
    }
}
