/*
 * Loads units from the local repository on the IO dispatcher and exposes them through two
 * read-only LiveData streams, one filtered by the selected checklists and one unfiltered. Each
 * load builds a fresh repository and UnitBL, then posts any non-null result through the matching
 * setter so observers receive it.
 */
package br.com.rz2.checklistfacil.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnitViewModel : ViewModel() {
    /**
     * The public property below reads this during construction, so the lazy delegate initializes
     * immediately.
     */
    private val _scheduleUnitList: MutableLiveData<List<Unit>> by lazy {
        MutableLiveData<List<Unit>>()
    }
    val scheduleUnitList: LiveData<List<Unit>> = _scheduleUnitList

    private val _workflowUnitList: MutableLiveData<List<Unit>> by lazy {
        MutableLiveData<List<Unit>>()
    }
    val workflowUnitList: LiveData<List<Unit>> = _workflowUnitList

    fun getScheduleUnitList(itemFilterChecklistsSelected: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val unitRepository = UnitLocalRepository(MyApplication.getAppContext())
                val unitBL = UnitBL(unitRepository)
                // A null result posts nothing, so observers keep whatever list they last received.
                unitBL.getUnitsForChecklistFromRepository(itemFilterChecklistsSelected)
                    ?.let { units -> setScheduleUnitList(units) }
            } catch (e: Exception) {
                // Failures are only printed; observers get no error signal and keep the previous
                // value.
                e.printStackTrace()
            }
        }
    }

    // Called from a background dispatcher, so the value is posted to the main thread
    fun setScheduleUnitList(value: List<Unit>) {
        _scheduleUnitList.postValue(value)
    }

    fun getWorkflowUnitListFromRepository() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val unitRepository = UnitLocalRepository(MyApplication.getAppContext())
                val unitBL = UnitBL(unitRepository)
                unitBL.getUnitsFromRepository()
                    ?.let { units -> setWorkflowUnitList(units) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses postValue like the schedule setter, so callers on any thread can use it.
     */
    fun setWorkflowUnitList(value: List<Unit>) {
        _workflowUnitList.postValue(value)
    }
}
