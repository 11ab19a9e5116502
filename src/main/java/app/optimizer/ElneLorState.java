/*
 * Immutable value holding one screen state: an integer progress, a list of ping results and a
 * scanning status. copy builds a new instance from explicit values, while copyWithDefaults and the
 * masked constructor use bit flags to choose which values come from elsewhere. equals and hashCode
 * compare all three fields.
 */
package app.optimizer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.NetworkResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ElneLorState {
    public final int progress;

    @NonNull
    public final List<Object> pingResults;

    @NonNull
    public final NetworkResponse scanningStatus;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up in
     * this state and in its hash code.
     */
    public ElneLorState(
            int progress,
            @NonNull List<Object> pingResults,
            @NonNull NetworkResponse scanningStatus
    ) {
        Intrinsics.checkNotNullParameter(pingResults, "pingResults");
        Intrinsics.checkNotNullParameter(scanningStatus, "scanningStatus");
        this.progress = progress;
        this.pingResults = pingResults;
        this.scanningStatus = scanningStatus;
    }

    public int getProgress() {
        return progress;
    }

    @NonNull
    public List<Object> getPingResults() {
        return pingResults;
    }

    @NonNull
    public NetworkResponse getScanningStatus() {
        return scanningStatus;
    }

    @NonNull
    public ElneLorState copy(
            int progress,
            @NonNull List<Object> pingResults,
            @NonNull NetworkResponse scanningStatus
    ) {
        Intrinsics.checkNotNullParameter(pingResults, "pingResults");
        Intrinsics.checkNotNullParameter(scanningStatus, "scanningStatus");
        return new ElneLorState(progress, pingResults, scanningStatus);
    }

    // Arguments flagged in mask are taken from state instead.
    public static ElneLorState copyWithDefaults(
            ElneLorState state,
            int progress,
            List<Object> pingResults,
            NetworkResponse scanningStatus,
            int mask,
            Object marker
    ) {
        // Bit 1 keeps progress, bit 2 keeps pingResults and bit 4 keeps scanningStatus from state.
        // Example: a mask of 6 with progress 50 gives progress 50 with the old list and status.
        // The marker argument is never read.
        return state.copy(
                (mask & 1) != 0 ? state.progress : progress,
                (mask & 2) != 0 ? state.pingResults : pingResults,
                (mask & 4) != 0 ? state.scanningStatus : scanningStatus);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ElneLorState)) return false;
        ElneLorState other = (ElneLorState) obj;

        if (progress != other.progress) return false;
        if (!Intrinsics.areEqual(pingResults, other.pingResults)) return false;
        if (!Intrinsics.areEqual(scanningStatus, other.scanningStatus)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal states get equal hash
        // codes.
        return 31 * (31 * progress + pingResults.hashCode()) + scanningStatus.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "ElneLorState(progress=" + progress +
                ", pingResults=" + pingResults +
                ", scanningStatus=" + scanningStatus + ")";
    }

    // Arguments flagged in mask get their default values.
    public ElneLorState(
            int progress,
            @Nullable List<Object> pingResults,
            @Nullable NetworkResponse scanningStatus,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Example: a mask of 7 ignores every argument and gives progress 0, an empty list and a
        // new Idle status. A mask of 0 passes all three arguments through, and the other
        // constructor then rejects a null list or status.
        this((mask & 1) != 0 ? 0 : progress,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : pingResults,
                (mask & 4) != 0 ? new NetworkResponse.Idle() : scanningStatus);
    }
}
