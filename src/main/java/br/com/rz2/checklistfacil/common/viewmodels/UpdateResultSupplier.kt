/*
 * Supplies a new, empty LiveValue<InAppUpdateStatus> on every call, so no two callers share one
 * holder.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.livedata.LiveValue
import com.microsoft.clarity.update.InAppUpdateStatus

private object UpdateResultSupplier : () -> LiveValue<InAppUpdateStatus> {
    override fun invoke(): LiveValue<InAppUpdateStatus> = LiveValue()
}
