/*
 * Declares the notifications a recorder sends: start, stop with a duration, finish with an output
 * path, progress, maximum reached, and integer error codes.
 */
package com.ellebex.opentalk.clip;

public interface IClipCallback {

    void onRecordingStarted();
    void onRecordingStoped(long duration);
    void onRecordingfinished(String outputFilePath);
    void onProgress(long duration);
    void onMaxDuration();
    void onError(int errorCode);
}
