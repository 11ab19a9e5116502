/*
 * Value holder for the channel data of one Wi-Fi network: a size, an optional SSID, two lists, and
 * a rating for the current channel. Equality, hashing and text form cover all five fields in
 * declaration order, so two instances holding equal lists compare equal. The lists are stored as
 * passed, so changes made through the caller's reference show up here and in hashCode.
 */
package app.wifi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WifiChannel {
    public final int size;
    @Nullable
    public final String ssid;
    @NotNull
    public final List recommendedChannels;
    @NotNull
    public final List channelList;
    public final float currentChannelRating;

    public final float getCurrentChannelRating() {
        return this.currentChannelRating;
    }

    @NotNull
    public final List getChannelList() {
        return this.channelList;
    }

    @NotNull
    public final List getRecommendedChannels() {
        return this.recommendedChannels;
    }

    public final int getSize() {
        return this.size;
    }

    @Nullable
    public final String getSsid() {
        return this.ssid;
    }

    /**
     * Only the two lists are checked for null. ssid may be null, and size and rating accept any
     * value. The parameter named list is stored in channelList.
     */
    public WifiChannel(int size, @Nullable String ssid, @NotNull List recommendedChannels, @NotNull List list, float currentChannelRating) {
        Intrinsics.checkNotNullParameter(recommendedChannels, "recommendedChannels");
        Intrinsics.checkNotNullParameter(list, "list");
        this.size = size;
        this.ssid = ssid;
        this.recommendedChannels = recommendedChannels;
        this.channelList = list;
        this.currentChannelRating = currentChannelRating;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WifiChannel)) {
            return false;
        } else {
            WifiChannel otherChannel = (WifiChannel)other;
            if (this.size != otherChannel.size) {
                return false;
            } else if (!Intrinsics.areEqual(this.ssid, otherChannel.ssid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recommendedChannels, otherChannel.recommendedChannels)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelList, otherChannel.channelList)) {
                return false;
            } else {
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==. This keeps equals consistent with Float.hashCode.
                return Float.compare(this.currentChannelRating, otherChannel.currentChannelRating) == 0;
            }
        }
    }

    public int hashCode() {
        int result = this.size;
        int ssidHash = 0;
        // Integer.hashCode(size) is size itself, so the hash starts at size*31. A null ssid adds
        // 0; for example, size 2 with a null ssid gives 62 before the lists are folded in.
        result = Integer.hashCode(result) * 31;
        String ssid = this.ssid;
        if (ssid != null) {
            ssidHash = ssid.hashCode();
        }

        return (((result + ssidHash) * 31 + this.recommendedChannels.hashCode()) * 31 + this.channelList.hashCode()) * 31 + Float.hashCode(this.currentChannelRating);
    }

    @NotNull
    public String toString() {
        int size = this.size;
        String ssid = this.ssid;
        List recommendedChannels = this.recommendedChannels;
        List channelList = this.channelList;
        float currentChannelRating = this.currentChannelRating;
        // The channel list is printed under the label list, matching the constructor parameter
        // rather than the field name.
        return "WifiChannel(size=" + size + ", ssid=" + ssid + ", recommendedChannels=" + recommendedChannels + ", list=" + channelList + ", currentChannelRating=" + currentChannelRating + ")";
    }
}
