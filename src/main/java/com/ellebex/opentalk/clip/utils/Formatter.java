/*
 * Formats a millisecond count as MM:SS, or as HH:MM:SS once an hour is reached, dropping
 * sub-second remainders. For example, 65000 gives second 65, sec 5, minute 1 and hour 0, so the
 * result is 01:05.
 */
package com.ellebex.opentalk.clip.utils;

public class Formatter {

    public static String formatTime(int time) {
        int second = time/1000;
        // sec holds the seconds within the current minute.
        int sec = second%60;
        int minute = second/60;
        int hour = minute/60;

        String clipTime = "";
        // Minutes are reduced only after hour is taken from the full minute count, so 3660000
        // gives hour 1 and minute 1.
        minute %= 60;

        if (hour > 9) {
            clipTime += hour + ":";
        } else if (hour > 0) {
            clipTime += "0" + hour + ":";
        }

        if (minute > 9) {
            clipTime += minute + ":";
        } else if (minute > 0) {
            clipTime += "0" + minute + ":";
        } else {
            clipTime += "00:";
        }

        if (sec > 9) {
            clipTime += sec;
        } else if (sec > 0) {
            clipTime += "0" + sec;
        } else {
            clipTime += "00";
        }
        return clipTime;
    }
}
