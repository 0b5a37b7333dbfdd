/*
 * Suspending interceptor contract that reads a request and size from a chain.
 */
package chain

import request.Request
import size.Size

interface Interceptor2 {
    suspend fun intercept(chain: Chain): Any

    interface Chain {
        val request: Request
        val size: Size
    }
}
