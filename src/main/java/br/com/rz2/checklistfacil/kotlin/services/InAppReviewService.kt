/*
 * Asks the Play in-app review API for a review, keeping one ReviewManager in the companion for the
 * whole process. requestReview creates that manager on first use and requests a ReviewInfo. Only
 * when that request succeeds does it launch the flow, whose completion stores the last review day.
 */
package br.com.rz2.checklistfacil.kotlin.services

import android.app.Activity
import android.content.Context

import br.com.rz2.checklistfacil.utils.UserPreferences

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewService {

    companion object {
        var manager: ReviewManager? = null

        fun requestReview(context: Context, activity: Activity) {
            setReviewManager(context)
            manager?.requestReviewFlow()?.addOnCompleteListener {
                when {
                    it.isSuccessful -> launchReviewFlow(activity, it.result!!)
                    else -> it.exception
                }
            }
        }

        fun setReviewManager(context: Context) {
            if (manager == null) {
                manager = ReviewManagerFactory.create(context)
            }
        }

        /**
         * The completion listener fires once the flow ends, whether or not a review was left, so
         * the day is stored either way.
         */
        fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) {
            manager?.launchReviewFlow(activity, reviewInfo)?.addOnCompleteListener {
                UserPreferences.setLastReviewDay()
            }
        }

    }

}
