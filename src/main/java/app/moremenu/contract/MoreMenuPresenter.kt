package app.moremenu.contract

import kotlinx.coroutines.flow.Flow

/**
 * Presents the more menu: invoking it gives the flow of menu entries the screen shows.
 */
interface MoreMenuPresenter<T> {
    suspend operator fun invoke(): Flow<T>
}
