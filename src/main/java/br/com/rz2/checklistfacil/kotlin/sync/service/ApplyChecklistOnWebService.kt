/*
 * Sends a checklist response to the server with Retrofit's asynchronous syncChecklist call, saves
 * the evaluation id the server returns, marks the checklist finished locally and then opens a web
 * view for that evaluation. Control passes from applyChecklist to the Retrofit callback, then to
 * continueOnWeb, then to the setFinishChecklist callback, which starts the activity and finally
 * calls the caller's onComplete. Error paths show a long toast or throw instead.
 */
package br.com.rz2.checklistfacil.kotlin.sync.service

import android.content.Intent
import android.widget.Toast
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebWebViewActivity
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.syncnetwork.clients.ChecklistRestClient
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncChecklistResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplyChecklistOnWebService {

    /**
     * Supplied by the caller and called only after the web view activity has been started.
     */
    interface OnChecklistContinuedOnWeb {
        fun onComplete()
    }

    companion object {

        fun applyChecklist(
            checklistRestClient: ChecklistRestClient,
            checklistResponse: ChecklistResponse,
            lastUpdateDate: String,
            synchronizeBl: SynchronizeBL,
            checklistResponseBL: ChecklistResponseBL,
            onChecklistContinuedOnWeb: OnChecklistContinuedOnWeb
        ) {
            // The request runs through enqueue, so applyChecklist returns before any result
            // arrives; the true flag and lastUpdateDate are passed unchanged to syncChecklist.
            checklistRestClient.syncChecklist(checklistResponse, true, lastUpdateDate)
                .enqueue(object : Callback<SyncChecklistResponse> {

                    override fun onResponse(
                        call: Call<SyncChecklistResponse>,
                        response: Response<SyncChecklistResponse>
                    ) {

                        val responseBody = response.body()

                        // A successful status with a null body goes to the error branch, the same
                        // as a non-2xx status.
                        if (response.isSuccessful && responseBody != null) {
                            val evaluationId = responseBody.data.evaluationId

                            // The evaluation id is stored on the entity and saved locally before
                            // continuing, so the local record keeps the server id even if the
                            // later steps fail.
                            checklistResponse.evaluationId = evaluationId

                            checklistResponseBL.updateChecklistResponseOnLocalRepository(
                                checklistResponse
                            )

                            continueOnWeb(
                                synchronizeBl,
                                checklistResponse.id,
                                evaluationId,
                                onChecklistContinuedOnWeb
                            )
                        } else {
                            // Shown to the user inside the Retrofit callback, so the caller of
                            // applyChecklist never receives it and onComplete is not called.
                            Toast.makeText(
                                MyApplication.getAppContext(),
                                MyApplication.getAppContext().getString(
                                    R.string.ConnectionErrorPleaseTryAgain
                                ),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }

                    // Called for network or conversion failures; it shows the same toast as an
                    // unsuccessful response and does not call onComplete.
                    override fun onFailure(call: Call<SyncChecklistResponse>, t: Throwable) {
                        Toast.makeText(
                            MyApplication.getAppContext(),
                            MyApplication.getAppContext().getString(
                                R.string.ConnectionErrorPleaseTryAgain
                            ),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
        }


        /**
         * Public, so it can be called on its own when an evaluation id is already known, without
         * the sync request.
         */
        fun continueOnWeb(
            synchronizeBl: SynchronizeBL,
            checklistResponseId: Int,
            evaluationId: Int,
            onChecklistContinuedOnWeb: OnChecklistContinuedOnWeb
        ) {
            // The activity is opened only inside the completion callback, so finishing the
            // checklist locally always comes before the web view starts; the last argument is
            // passed as an empty string.
            synchronizeBl.setFinishChecklist(
                checklistResponseId,
                object : ChecklistBL.Callback {
                    override fun onComplete() {

                        val context = MyApplication.getAppContext()
                        val intent =
                            StartedOnWebWebViewActivity.createIntent(
                                context,
                                evaluationId.toString()
                            )
                        // The context here is the application context, not an Activity, and
                        // starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)

                        // Called after startActivity returns.
                        onChecklistContinuedOnWeb.onComplete()
                    }

                    override fun onError(throwable: Throwable?) {
                        // The throwable it receives is dropped; the new exception carries only the
                        // localized connection error text.
                        throw Exception(
                            MyApplication.getAppContext().getString(
                                R.string.ConnectionErrorPleaseTryAgain
                            )
                        )
                    }
                },
                ""
            )
        }


    }


}
