/*
 * Produces DensityMetrics by passing a Context or an Activity, together with the helper fixed at
 * construction, to DensityCompat and returning its result unchanged.
 */
package app.density

import android.app.Activity
import android.content.Context

import androidx.core.view.G0_2

import app.compat.DensityCompat
import app.compat.DensityCompatHelper

/**
 * Callers may inject a helper; otherwise DensityCompatHelper.a() supplies one when the provider is
 * built.
 */
class DensityProvider(
    private val densityCompatHelper: DensityCompatHelper = DensityCompatHelper.a(),
) : DensityProviderContract {
    private val densities =
        arrayListOf(
            G0_2.n_2.h(),
            G0_2.n_2.g(),
            G0_2.n_2.b(),
            G0_2.n_2.d(),
            G0_2.n_2.j(),
            G0_2.n_2.f(),
            G0_2.n_2.k(),
            G0_2.n_2.c(),
        )

    override fun create(context: Context): DensityMetrics =
        DensityCompat
            .a()
            .b(context, densityCompatHelper)

    /**
     * Activity variant, outside DensityProviderContract, so it is reachable only through a
     * DensityProvider reference.
     */
    fun createForActivity(activity: Activity): DensityMetrics =
        DensityCompat
            .a()
            .a(activity, densityCompatHelper)
}
