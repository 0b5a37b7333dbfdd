/*
 * Pairs an unclicked message count with the account it belongs to, and prints both fields in
 * toString.
 */
package com.moengage.inbox.core.model

import com.moengage.core.model.AccountMeta
import com.moengage.core.model.BaseData

class UnClickedCountData(accountMeta: AccountMeta, val count: Long) : BaseData(accountMeta) {

    override fun toString(): String {
        return "UnClickedCountData(accountMeta=$accountMeta, count=$count)"
    }
}
