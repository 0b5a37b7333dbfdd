package app.legacy

/**
 * The implementation app.injection.di.AppModule.provideLegacyRepository creates.
 */
class LegacyRepositoryImpl : LegacyRepository
