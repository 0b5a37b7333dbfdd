package dashboards

/**
 * Bar chart storage (local tables plus the remote source). Callers reach it only through
 * injection; none of its operations is called through this type yet.
 */
interface ChartBarRepository
