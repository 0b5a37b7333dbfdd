package app.persistence.sync

import Vk.f_2
import entity.SignResponse

interface SignResponseDao {
    /**
     * Separate queries feed single sync and bulk sending; update returns a Long.
     */
    fun getReadyToSync(): f_2<SignResponse>
    fun getReadyToSendBulk(): f_2<SignResponse>
    fun update(signResponse: SignResponse): Long
}
