/*
 * Declares a recording controller contract. Callers set an output path and millisecond duration
 * limits, query the part count, duration and part file paths, drive recording, and delete recorded
 * parts.
 */
package com.ellebex.opentalk.clip;

import java.util.List;

public interface IClipManager {

    void setOutputFilePath(String outputFilePath);
    void setMinDuration(long minDurationInMs);
    void setMaxDuration(long maxDurationInMs);

    int getDurationCount();
    long getDuration();
    List<String> getVideoPathLists();

    void startRecording();
    void stopRecording();
    void finishRecording();
    void cancelRecording();

    void deletePart();
    void deletePart(int deleteCount);
}
