package br.com.rz2.checklistfacil.data_remote.networking.sessions

/**
 * Default fence radius when no radius is supplied.
 */
const val DEFAULT_DIGITAL_FENCE_RADIUS: Int = 400
