/*
 * Defines integer error codes grouped by recording stage: setup, starting, and stopping or
 * finishing. The values are not contiguous.
 */
package com.ellebex.opentalk.clip;

public interface ErrorCode {

    /**初始化阶段错误*/
    int ERROR_OUTPUT_FILE_PATH_ERROR = 1;
    int ERROR_SETPARAMETER_FAILED = 2;

    /**开始录制阶段错误*/
    int ERROR_START_RECORD_FAILED = 5;

    /**暂停或者完成阶段错误*/

    int ERROR_STOP_RECORD_FAILED = 6;
    int ERROR_MIN_DURATION_TOO_SHORT = 7;
    int ERROR_MAX_DURATION_TOO_LONG = 8;
    int ERROR_RECORD_TOO_SHORT = 9;
}
