// Stand-in for ExoPlayer 2 (not served here): the player interface, play-when-ready flag only.
package com.google.android.exoplayer2;

public interface Player {
    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();
}
