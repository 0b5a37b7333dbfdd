package gps

/**
 * Stored GPS route points. Callers reach it only through injection; none of its operations is
 * called through this type yet.
 */
interface GpsMonitoringRepository
