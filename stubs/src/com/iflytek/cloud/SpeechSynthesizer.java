// Stand-in for iFlytek MSC text-to-speech (com.iflytek.cloud.SpeechSynthesizer): no sound is made.
// Speaking marks the synthesizer as speaking until stopSpeaking(), which reports onCompleted(null).
// Callbacks come on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    /**
     * Values are stored but never read, so settings such as voice, speed or volume change nothing
     * here, unlike the iFlytek SDK, which applies them to synthesis.
     */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /**
     * The iFlytek SDK synthesises and plays the text, reports buffer and speaking progress, and
     * ends by itself with onCompleted; this stub ignores the text and only posts onSpeakBegin.
     */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        this.listener = listener;
        speaking = true;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSpeakBegin();
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        if (!speaking) {
            return;
        }
        speaking = false;
        final SynthesizerListener finished = listener;
        listener = null;
        if (finished != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finished.onCompleted(null);
                }
            });
        }
    }

    public void pauseSpeaking() {
        final SynthesizerListener current = listener;
        if (speaking && current != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    current.onSpeakPaused();
                }
            });
        }
    }

    public void resumeSpeaking() {
        final SynthesizerListener current = listener;
        if (speaking && current != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    current.onSpeakResumed();
                }
            });
        }
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        speaking = false;
        listener = null;
        return true;
    }
}
