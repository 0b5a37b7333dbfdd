package location

/**
 * The device location service. Callers reach it only through injection; none of its operations is
 * called through this type yet.
 */
interface LocationService
