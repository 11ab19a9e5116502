/*
 * Pairs a numeric connection status with whether it is connected.
 */
package network

data class ConnectionState(val status: Int, val isConnected: Boolean)
