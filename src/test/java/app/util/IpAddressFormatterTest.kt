package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class IpAddressFormatterTest {
    @Test
    fun readsDhcpIntsLowByteFirst() {
        // DhcpInfo holds 192.168.1.254 as 0xFE01A8C0: the first octet sits in the low byte.
        assertEquals("192.168.1.254", IpAddressFormatter.intToIp(0xFE01A8C0.toInt()))
        assertEquals("255.255.255.0", IpAddressFormatter.longToIp(0x00FFFFFFL))
    }
}
