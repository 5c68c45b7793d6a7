package com.cynonex.voip.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for a VoIP SDK call (com.cynonex.voip, a vendor SDK that no registry serves). The door
 * device at the far end is not rebuilt: a placed call rings (OUTGOING) and is answered by the
 * device after RING_MS (CONNECTED); an incoming call (INCOMING) connects when accepted; hangup
 * ends either (END, reason NONE). State changes reach the CallStateCallback on the main thread,
 * and a callback set later is first told the state the call is in. A connected call shows its
 * video view (the renderer itself is not rebuilt).
 */
public class EVVoipCall {
    public enum CallDirection {INCOMING, OUTGOING}

    public enum CallState {INCOMING, OUTGOING, CONNECTED, END}

    /** Why a call ended; the codes are the SIP status codes of those reasons. */
    public enum EndReason {
        NONE(0), BUSY(486), NOTFOUND(404), TIMEOUT(408), REJECTED(603), UNKNOW(-1);

        private final int code;

        EndReason(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public interface CallStateCallback {
        void onState(CallState state, EndReason reason);
    }

    public interface ApplyRemoteMicrophoneCallback {
        void onSuccess();

        void onFailure();

        void onRelease();

        void onTimeout();
    }

    /** How long a placed call rings before the device answers it. */
    static final long RING_MS = 2000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CallDirection direction;
    private final EVVoipAccount remoteAccount;
    private EVVideoView display;
    private CallState state;
    private EndReason endReason = EndReason.NONE;
    private boolean speakerOn;
    private CallStateCallback callStateCallback;
    /** Kept for the far end's microphone requests, which the device here never makes. */
    private ApplyRemoteMicrophoneCallback microphoneCallback;

    private final Runnable deviceAnswers = new Runnable() {
        @Override
        public void run() {
            connect(null);
        }
    };

    EVVoipCall(CallDirection direction, EVVoipAccount remoteAccount, EVVideoView display) {
        this.direction = direction;
        this.remoteAccount = remoteAccount;
        this.display = display;
        state = direction == CallDirection.INCOMING ? CallState.INCOMING : CallState.OUTGOING;
        if (direction == CallDirection.OUTGOING) {
            main.postDelayed(deviceAnswers, RING_MS);
        }
    }

    public CallDirection getDirection() {
        return direction;
    }

    public EVVoipAccount getRemoteAccount() {
        return remoteAccount;
    }

    public void accept(EVVideoView display) throws EVVoipException {
        synchronized (this) {
            if (state != CallState.INCOMING) {
                throw new EVVoipException("No incoming call to accept (call is " + state + ")");
            }
        }
        connect(display);
    }

    public void hangup() throws EVVoipException {
        main.removeCallbacks(deviceAnswers);
        synchronized (this) {
            if (state == CallState.END) {
                return;
            }
        }
        setState(CallState.END, EndReason.NONE);
    }

    /** A call here is never put on hold, so there is nothing to resume. */
    public void resumeIfPaused() {
    }

    public synchronized void enableSpeaker(boolean enable) {
        speakerOn = enable;
    }

    public synchronized void setCallStateCallback(CallStateCallback callback) {
        callStateCallback = callback;
        report(state, endReason);
    }

    public synchronized void setApplyRemoteMicrophoneCallback(ApplyRemoteMicrophoneCallback callback) {
        microphoneCallback = callback;
    }

    private void connect(EVVideoView view) {
        final EVVideoView shown;
        synchronized (this) {
            if (view != null) {
                display = view;
            }
            shown = display;
        }
        setState(CallState.CONNECTED, EndReason.NONE);
        if (shown != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    shown.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private synchronized void setState(CallState newState, EndReason reason) {
        state = newState;
        endReason = reason;
        report(newState, reason);
    }

    private void report(final CallState reported, final EndReason reason) {
        final CallStateCallback current = callStateCallback;
        if (current == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                current.onState(reported, reason);
            }
        });
    }
}
