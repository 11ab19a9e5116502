/*
 * Pairs a list of scan results with a list of entries as one value. Equality and hashing compare
 * both lists by content, in that order.
 */
package app.wifi;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WifiGraph {
    @NotNull
    public final List scanResultList;
    @NotNull
    public final ArrayList entries;

    @NotNull
    public final ArrayList getEntries() {
        return this.entries;
    }

    @NotNull
    public final List getScanResultList() {
        return this.scanResultList;
    }

    /**
     * Both arguments must be non-null and are kept by reference, so later additions to entries
     * change this object's equality and hash.
     */
    public WifiGraph(@NotNull List scanResultList, @NotNull ArrayList entries) {
        Intrinsics.checkNotNullParameter(scanResultList, "scanResultList");
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.scanResultList = scanResultList;
        this.entries = entries;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WifiGraph)) {
            return false;
        } else {
            WifiGraph otherGraph = (WifiGraph)other;
            if (!Intrinsics.areEqual(this.scanResultList, otherGraph.scanResultList)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.entries, otherGraph.entries);
            }
        }
    }

    public int hashCode() {
        // Scan results are weighted by 31 before entries are added, so swapping the contents of
        // the two lists changes the hash.
        return this.scanResultList.hashCode() * 31 + this.entries.hashCode();
    }

    @NotNull
    public String toString() {
        List scanResultList = this.scanResultList;
        ArrayList entries = this.entries;
        return "WifiGraph(scanResultList=" + scanResultList + ", entries=" + entries + ")";
    }
}
