// Stand-in for the PLDroid player's PLOnImageCapturedListener: a captured frame as JPEG bytes.
package com.pili.pldroid.player;

public interface PLOnImageCapturedListener {
    void onImageCaptured(byte[] data);
}
