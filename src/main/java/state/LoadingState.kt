package state

/**
 * Stage of the schedule list load that the screen shows: nothing yet, loading, loaded, or the kind
 * of failure (no network, server error, client error, sync allowed only on wifi).
 */
enum class LoadingState {
    Idle,
    Loading,
    Success,
    NetworkError,
    GenericError,
    ClientError,
    OnlyInWifi,
}
