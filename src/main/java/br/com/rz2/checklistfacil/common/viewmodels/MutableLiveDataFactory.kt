/*
 * Singleton factory function that returns a new MutableLiveData for update priorities, with no
 * value set, on every call.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import androidx.lifecycle.MutableLiveData
import update.UpdatePriority

internal object MutableLiveDataFactory : () -> MutableLiveData<UpdatePriority> {
    override fun invoke(): MutableLiveData<UpdatePriority> = MutableLiveData()
}
