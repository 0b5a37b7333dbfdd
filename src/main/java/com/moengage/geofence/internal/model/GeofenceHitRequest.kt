/*
 * Adds a geofence transition's geoId, transition type, foreground flag and push token to a base
 * request.
 */
package com.moengage.geofence.internal.model

import com.moengage.core.internal.model.network.BaseRequest

class GeofenceHitRequest(
    request: BaseRequest,
    val isForeground: Boolean,
    val transitionType: String,
    val geoId: String,
    val pushId: String
) : BaseRequest(request)
