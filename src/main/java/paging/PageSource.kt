/*
 * Contract for loading one page by number and size, either as a Flow or as a single suspend call;
 * results are untyped.
 */
package paging

import java.io.IOException
import kotlinx.coroutines.flow.Flow as Flow2

interface PageSource {

    fun fetchPageFlow(page: Int, limit: Int): Flow2<*>

    @Throws(IOException::class)
    suspend fun fetchPage(page: Int, limit: Int): Any
}
