// Stand-in for the Linphone SDK type org.linphone.core.Call (the real SDK is not available here).
package org.linphone.core;

public class Call {
    public enum State {
        OutgoingInit,
        StreamsRunning,
        End,
        Released
    }

    private final Core mCore;
    private final Address mRemoteAddress;
    private State mState = State.OutgoingInit;

    Call(Core core, Address remoteAddress) {
        mCore = core;
        mRemoteAddress = remoteAddress;
    }

    /** The address this call was placed to. */
    public Address getRemoteAddress() {
        return mRemoteAddress;
    }

    public State getState() {
        return mState;
    }

    void setState(State state) {
        mState = state;
    }

    /** Ends the call; a call already ended is left as it is. */
    public void terminate() {
        if (mState == State.End || mState == State.Released) return;
        mState = State.End;
        mCore.callEnded(this);
    }
}
