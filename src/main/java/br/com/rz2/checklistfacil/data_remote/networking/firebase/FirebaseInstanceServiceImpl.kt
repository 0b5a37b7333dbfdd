/*
 * Implements FirebaseInstanceService by returning the id property of the injected
 * FirebaseInstanceId unchanged.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase

import com.google.firebase.iid.FirebaseInstanceId

class FirebaseInstanceServiceImpl(
    private val firebaseInstanceId: FirebaseInstanceId
) : FirebaseInstanceService {

    override fun getInstanceId(): String {
        return firebaseInstanceId.id
    }
}
