/*
 * Holds the login screen's state as two observable values, one for the identify step and one for
 * the authenticate step, each wrapped in a Resource and starting at Resource.Idle.
 */
package com.example.presentation_login.viewmodel

import androidx.lifecycle.ViewModel
import com.microsoft.clarity.usecase.LoginAuthenticateUseCase
import com.microsoft.clarity.usecase.LoginIdentifyUseCase
import com.microsoft.clarity.resource.Resource
import com.microsoft.clarity.model.AuthenticateResult
import com.microsoft.clarity.model.IdentifyResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoginViewModel(
    private val loginIdentifyUseCase: LoginIdentifyUseCase,
    private val loginAuthenticateUseCase: LoginAuthenticateUseCase,
) : ViewModel() {

    /**
     * The mutable flow stays private so only this view model can emit identify results, while
     * observers get the read-only identifyState view of the same flow.
     */
    private val mutableIdentifyState: MutableStateFlow<Resource<IdentifyResult>> =
        MutableStateFlow(Resource.Idle)
    val identifyState: StateFlow<Resource<IdentifyResult>> = mutableIdentifyState

    /**
     * Same pattern as the identify state, tracked separately so the two steps report progress
     * independently.
     */
    private val mutableAuthenticateState: MutableStateFlow<Resource<AuthenticateResult>> =
        MutableStateFlow(Resource.Idle)
    val authenticateState: StateFlow<Resource<AuthenticateResult>> = mutableAuthenticateState

}
