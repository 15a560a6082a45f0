// Stand-in for artplayer's ScaleType: how the video picture fills its view.
package org.salient.artplayer;

public enum ScaleType {
    DEFAULT, SCALE_CENTER_CROP, SCALE_MATCH_PARENT
}
