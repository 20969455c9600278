// Stand-in for the screen recorder library's HBRecorderListener: started / completed / error callbacks.
package com.hbisoft.hbrecorder;

public interface HBRecorderListener {
    void HBRecorderOnStart();

    /** Recording completed and the output is written. */
    void HBRecorderOnComplete();

    /** Recording failed; code 38 means the requested settings are not supported. */
    void HBRecorderOnError(int errorCode, String reason);
}
