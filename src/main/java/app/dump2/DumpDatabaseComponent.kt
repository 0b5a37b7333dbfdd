/*
 * Declares an accessor that hands out a DumpDatabaseUseCase instance.
 */
package app.dump2

import app.dump3.DumpDatabaseUseCase

interface DumpDatabaseComponent {
    fun dumpDatabaseUseCase(): DumpDatabaseUseCase
}
