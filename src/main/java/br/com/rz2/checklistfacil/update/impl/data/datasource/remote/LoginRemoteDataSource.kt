package br.com.rz2.checklistfacil.update.impl.data.datasource.remote

import bk.f_2

/**
 * Remote source for the signed-in user's details, returned as f_2.
 */
interface LoginRemoteDataSource {
    fun getUserInfo(): f_2
}
