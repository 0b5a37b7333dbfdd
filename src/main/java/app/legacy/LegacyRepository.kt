package app.legacy

/**
 * The repository app.injection.di.AppModule provides as a singleton; nothing reads a member of it yet.
 */
interface LegacyRepository
