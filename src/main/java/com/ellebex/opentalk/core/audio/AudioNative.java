/*
 * Loads the audio_native_wrap native library when the class initializes.
 */
package com.ellebex.opentalk.core.audio;

public class AudioNative {

    static {
        System.loadLibrary("audio_native_wrap");
    }

}
