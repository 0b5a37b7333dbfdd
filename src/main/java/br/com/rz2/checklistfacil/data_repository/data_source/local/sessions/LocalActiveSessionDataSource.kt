package br.com.rz2.checklistfacil.data_repository.data_source.local.sessions

import flow.Flow2

interface LocalActiveSessionDataSource {
    fun getLoggedUserSessionId(): Flow2<Long>
    fun getLoggedUserSessionIdSync(): Long
    fun getName(): String
    fun getEmail(): String
    fun getCompanyId(): Int
}
