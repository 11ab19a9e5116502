/*
 * Carries a snapshot of Wi-Fi connection details. It holds nine display strings (frequency, speed,
 * gateway, MAC, two DNS servers, subnet mask, IP and network name), a numeric frequency, and an
 * optional InetAddress. The constructor rejects null in any of the string fields; freq and
 * inetAddress are not checked. equals, hashCode and toString follow the constructor's field order,
 * so every field counts toward equality.
 */
package app.wifi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.InetAddress;

import kotlin.jvm.internal.Intrinsics;

public final class WifiInfo2 {
    @NonNull
    public final String frequency;
    @NonNull
    public final String speed;
    @NonNull
    public final String gatewayAddress;
    @NonNull
    public final String macAddress;
    @NonNull
    public final String dnsAdr1;
    @NonNull
    public final String dnsAdr2;
    @NonNull
    public final String subnetMask;
    @NonNull
    public final String ip;
    @NonNull
    public final String networkName;

    /**
     * freq holds an int next to the string in frequency. Nothing here ties the two together, so
     * they can disagree.
     */
    public final int freq;
    /**
     * This is the only field allowed to be null. equals treats two nulls as equal, and hashCode
     * gives null a hash of 0.
     */
    @Nullable
    public final InetAddress inetAddress;

    public final int getFreq() {
        return this.freq;
    }

    @Nullable
    public final InetAddress getInetAddress() {
        return this.inetAddress;
    }

    @NonNull
    public final String getFrequency() {
        return this.frequency;
    }

    @NonNull
    public final String getGatewayAddress() {
        return this.gatewayAddress;
    }

    @NonNull
    public final String getMacAddress() {
        return this.macAddress;
    }

    @NonNull
    public final String getNetworkName() {
        return this.networkName;
    }

    @NonNull
    public final String getSpeed() {
        return this.speed;
    }

    @NonNull
    public final String getDnsAdr1() {
        return this.dnsAdr1;
    }

    @NonNull
    public final String getDnsAdr2() {
        return this.dnsAdr2;
    }

    @NonNull
    public final String getSubnetMask() {
        return this.subnetMask;
    }

    @NonNull
    public final String getIp() {
        return this.ip;
    }

    /**
     * Each checkNotNullParameter throws, naming the parameter, before any field is assigned, so no
     * partly built object is returned.
     */
    public WifiInfo2(@NonNull String frequency, @NonNull String speed, @NonNull String gatewayAddress, @NonNull String macAddress, @NonNull String dnsAdr1, @NonNull String dnsAdr2, @NonNull String subnetMask, @NonNull String ip, @NonNull String networkName, int freq, @Nullable InetAddress inetAddress) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(speed, "speed");
        Intrinsics.checkNotNullParameter(gatewayAddress, "gatewayAddress");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(dnsAdr1, "dnsAdr1");
        Intrinsics.checkNotNullParameter(dnsAdr2, "dnsAdr2");
        Intrinsics.checkNotNullParameter(subnetMask, "subnetMask");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(networkName, "networkName");
        this.frequency = frequency;
        this.speed = speed;
        this.gatewayAddress = gatewayAddress;
        this.macAddress = macAddress;
        this.dnsAdr1 = dnsAdr1;
        this.dnsAdr2 = dnsAdr2;
        this.subnetMask = subnetMask;
        this.ip = ip;
        this.networkName = networkName;
        this.freq = freq;
        this.inetAddress = inetAddress;
    }

    /**
     * The strings are compared first, then freq, then inetAddress, and the comparison stops at the
     * first difference.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WifiInfo2)) {
            return false;
        } else if (!Intrinsics.areEqual(this.frequency, ((WifiInfo2)other).frequency)) {
            return false;
        } else if (!Intrinsics.areEqual(this.speed, ((WifiInfo2)other).speed)) {
            return false;
        } else if (!Intrinsics.areEqual(this.gatewayAddress, ((WifiInfo2)other).gatewayAddress)) {
            return false;
        } else if (!Intrinsics.areEqual(this.macAddress, ((WifiInfo2)other).macAddress)) {
            return false;
        } else if (!Intrinsics.areEqual(this.dnsAdr1, ((WifiInfo2)other).dnsAdr1)) {
            return false;
        } else if (!Intrinsics.areEqual(this.dnsAdr2, ((WifiInfo2)other).dnsAdr2)) {
            return false;
        } else if (!Intrinsics.areEqual(this.subnetMask, ((WifiInfo2)other).subnetMask)) {
            return false;
        } else if (!Intrinsics.areEqual(this.ip, ((WifiInfo2)other).ip)) {
            return false;
        } else if (!Intrinsics.areEqual(this.networkName, ((WifiInfo2)other).networkName)) {
            return false;
        } else if (this.freq != ((WifiInfo2)other).freq) {
            return false;
        } else {
            // InetAddress.equals compares the raw IP address, so two addresses with the same bytes
            // but different host names count as equal.
            return Intrinsics.areEqual(this.inetAddress, ((WifiInfo2)other).inetAddress);
        }
    }

    public int hashCode() {
        int frequencyHash = this.frequency.hashCode();
        int speedHash = this.speed.hashCode();
        int gatewayAddressHash = this.gatewayAddress.hashCode();
        int macAddressHash = this.macAddress.hashCode();
        int dnsAdr1Hash = this.dnsAdr1.hashCode();
        int dnsAdr2Hash = this.dnsAdr2.hashCode();
        int subnetMaskHash = this.subnetMask.hashCode();
        int ipHash = this.ip.hashCode();
        int networkNameHash = this.networkName.hashCode();
        int freq = this.freq;
        int inetAddressHash = 0;
        // Integer.hashCode(freq) is freq itself, so a freq of 2412 contributes 2412 before the
        // final multiply.
        int freqHash = Integer.hashCode(freq);
        InetAddress inetAddress = this.inetAddress;
        if (inetAddress != null) {
            inetAddressHash = inetAddress.hashCode();
        }

        // The usual 31-multiplier chain runs over all eleven fields in declaration order. The int
        // arithmetic may overflow, which only wraps the hash value.
        return (((((((((frequencyHash * 31 + speedHash) * 31 + gatewayAddressHash) * 31 + macAddressHash) * 31 + dnsAdr1Hash) * 31 + dnsAdr2Hash) * 31 + subnetMaskHash) * 31 + ipHash) * 31 + networkNameHash) * 31 + freqHash) * 31 + inetAddressHash;
    }

    @NonNull
    public String toString() {
        // The label reads WifiInfo rather than the class name WifiInfo2, so log output shows the
        // shorter name.
        return "WifiInfo(frequency=" + this.frequency + ", speed=" + this.speed + ", gatewayAddress=" + this.gatewayAddress + ", macAddress=" + this.macAddress + ", dnsAdr1=" + this.dnsAdr1 + ", dnsAdr2=" + this.dnsAdr2 + ", subnetMask=" + this.subnetMask + ", ip=" + this.ip + ", networkName=" + this.networkName + ", freq=" + this.freq + ", inetAddress=" + this.inetAddress + ")";
    }
}
