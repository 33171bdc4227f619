// Stand-in for the PLDroid player's PLOnErrorListener; returns true when the error was handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_IO_ERROR = -3;
    int ERROR_CODE_PREPARE_TIMEOUT = -2001;

    boolean onError(int errorCode);
}
