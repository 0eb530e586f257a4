// Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechUtility): there is no speech service here, so
// there is nothing to set up with the app id.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
