/*
 * Lists the sources an in-app update check can come from.
 */
package app.sync2

enum class InAppUpdateCheckTrigger {
    NO_TRIGGER,
    FROM_MAIN,
    FROM_SYNC,
    FROM_UPDATE_DATA,
}
