package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.service

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.util.Collections

/**
 * The device side of VpnService.Builder for the tests (the framework's builder needs the device's
 * network stack): it records the tunnel the service configures, and establish() hands back a pipe
 * instead of a tun interface.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    private lateinit var realBuilder: VpnService.Builder

    val addresses = mutableListOf<String>()
    val routes = mutableListOf<String>()
    val dnsServers = mutableListOf<String>()
    val disallowedApps = mutableListOf<String>()

    @Implementation
    protected fun addAddress(address: String, prefixLength: Int): VpnService.Builder {
        addresses.add("$address/$prefixLength")
        return realBuilder
    }

    @Implementation
    protected fun addRoute(address: String, prefixLength: Int): VpnService.Builder {
        routes.add("$address/$prefixLength")
        return realBuilder
    }

    @Implementation
    protected fun addDnsServer(address: String): VpnService.Builder {
        dnsServers.add(address)
        return realBuilder
    }

    /** Only an installed app can be left out of the tunnel. */
    @Implementation
    protected fun addDisallowedApplication(packageName: String): VpnService.Builder {
        RuntimeEnvironment.getApplication().packageManager.getPackageInfo(packageName, 0)
        disallowedApps.add(packageName)
        return realBuilder
    }

    @Implementation
    protected fun allowFamily(family: Int): VpnService.Builder = realBuilder

    @Implementation
    protected fun establish(): ParcelFileDescriptor {
        established.add(this)
        return ParcelFileDescriptor.createPipe()[0]
    }

    companion object {
        val established: MutableList<ShadowVpnBuilder> = Collections.synchronizedList(mutableListOf())
    }
}
