/*
 * Parcelable record of one session: an id, details built from a builder, and a flag saying whether
 * gauges are collected. create strips hyphens from the id and decides the flag by random sampling
 * against config. buildMessage turns the record into a SessionMessage, and toProtoArray converts a
 * list of sessions while moving one gauge-enabled session to the front. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package app.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import config.ConfigManager;
import details.SessionDetails;
import details.SessionDetailsBuilder;
import message.DataCollectionLevel;
import message.SessionMessage;

public class SessionInfo implements Parcelable {

    /**
     * Parcel uses this to rebuild instances and to size arrays of them.
     */
    public static final Parcelable.Creator<SessionInfo> CREATOR = new Parcelable.Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(Parcel source) {
            return new SessionInfo(source);
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };
    public final SessionDetails sessionDetails;
    public final String sessionId;
    public boolean gaugesEnabled = false;

    public SessionInfo(String sessionId, SessionDetailsBuilder sessionDetailsBuilder) {
        this.sessionId = sessionId;
        this.sessionDetails = sessionDetailsBuilder.build();
    }

    /**
     * Reads in the order writeToParcel writes (string, byte, parcelable), so changing one requires
     * changing the other.
     */
    public SessionInfo(Parcel in) {
        sessionId = in.readString();
        gaugesEnabled = in.readByte() != 0;
        sessionDetails = in.readParcelable(SessionDetails.class.getClassLoader());
    }

    /**
     * Math.random is in [0, 1), so a rate of 0 never samples and a rate of 1 or more always
     * samples while sampling is enabled. A rate of 0.25 samples about a quarter of sessions.
     */
    public static boolean shouldSample() {
        ConfigManager configManager = ConfigManager.get();
        return configManager.isSessionSamplingEnabled()
                && Math.random() < configManager.getSampleRate();
    }

    public static SessionInfo create(final String sessionId) {
        // Example: "ab-cd-ef" becomes "abcdef". A null id throws a NullPointerException here.
        String cleanId = sessionId.replace("-", "");
        SessionInfo newSession = new SessionInfo(cleanId,
                new SessionDetailsBuilder());
        newSession.setGaugesEnabled(shouldSample());
        return newSession;
    }

    public SessionMessage buildMessage() {
        SessionMessage.Builder session = SessionMessage.newBuilder().setSessionId(sessionId);
        // Without gauges no level is set, so the message keeps its builder default.
        if (gaugesEnabled) {
            session.setDataCollectionLevel(DataCollectionLevel.GAUGES_AND_SYSTEM_EVENTS);
        }
        return session.build();
    }

    public SessionDetails getSessionDetails() {
        return sessionDetails;
    }

    public boolean isGaugesEnabled() {
        return gaugesEnabled;
    }

    public boolean isExpired() {
        // toMinutes truncates: 5,999,999,999 µs counts as 99 minutes. The session is expired only
        // when strictly over the limit, so 99 minutes against a limit of 99 is not expired.
        long sessionMinutes =
                TimeUnit.MICROSECONDS.toMinutes(sessionDetails.getDurationMicros());
        long maxSessionMinutes = ConfigManager.get().getMaxSessionMinutes();

        return sessionMinutes > maxSessionMinutes;
    }

    public boolean hasGauges() {
        return gaugesEnabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setGaugesEnabled(final boolean gaugesEnabled) {
        this.gaugesEnabled = gaugesEnabled;
    }

    public static SessionMessage[] toProtoArray(List<SessionInfo> sessions) {
        // An empty list gives null rather than an empty array, so callers must check for null.
        if (sessions.isEmpty()) {
            return null;
        }
        SessionMessage[] sessionProtocolBuffers = new SessionMessage[sessions.size()];
        // The first later session with gauges is moved to index 0, swapping places with the first one.
        SessionMessage foregroundSession = sessions.get(0).buildMessage();
        boolean swappedForeground = false;
        // Example: sessions [A, B, C*, D*] where * marks gauges give [C, B, A, D]. The first
        // session's own flag is not checked, so C still moves to index 0 even if A has gauges.
        for (int i = 1; i < sessions.size(); ++i) {
            SessionMessage messageBuilder = sessions.get(i).buildMessage();
            if (!swappedForeground && sessions.get(i).hasGauges()) {
                sessionProtocolBuffers[0] = messageBuilder;
                sessionProtocolBuffers[i] = foregroundSession;
                swappedForeground = true;
            } else {
                sessionProtocolBuffers[i] = messageBuilder;
            }
        }
        // Also covers a single-element list, where the loop never runs.
        if (!swappedForeground) {
            sessionProtocolBuffers[0] = foregroundSession;
        }
        return sessionProtocolBuffers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        dest.writeByte((byte) (this.gaugesEnabled ? 1 : 0));
        // Written in the same order the Parcel constructor reads.
        dest.writeParcelable(this.sessionDetails, 0);
    }
}
