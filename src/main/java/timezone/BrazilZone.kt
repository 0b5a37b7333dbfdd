package timezone

/**
 * Brasília time: the zone the error logs write their dates in, whatever the device's own zone.
 */
class BrazilZone : TimeZoneProvider() {
    override fun getZoneId(): String = "America/Sao_Paulo"
}
