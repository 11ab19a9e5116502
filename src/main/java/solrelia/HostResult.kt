/*
 * One found host; deviceName and id read hostName and ip on each access.
 */
package solrelia

class HostResult {
    var ip: String? = null
    var hostName: String? = null
    var mac: String? = null
    val deviceName: String? get() = hostName
    val id: String? get() = ip
}
