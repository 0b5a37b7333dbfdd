package regions

/**
 * The company's regions, read from local storage. Callers reach it only through injection; none of
 * its operations is called through this type yet.
 */
interface RegionRepository
