/*
 * Declares a host-name lookup that returns addresses or throws UnknownHostException, plus a shared
 * SYSTEM companion value.
 */
package app.common

import java.net.InetAddress
import java.net.UnknownHostException

interface DnsResolver {
    @Throws(UnknownHostException::class)
    fun lookup(host: String): List<InetAddress>

    companion object {
        val SYSTEM: u1.c_2 = u1.c_2()
    }
}
