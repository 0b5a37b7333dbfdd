package growthbook

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Before the flag SDK is set up (or offline), every flag reads its caller's default. */
class FeatureFlagsTest {

    @Test
    fun withoutTheSdkEveryFlagFallsBackToItsDefault() {
        FeatureFlags.reset()

        assertTrue(FeatureFlags.isFeatureEnabled("feat_clf-28239_gerar_plano_acao_checklist_em_andamento", true))
        assertEquals(83, FeatureFlags.getIntFeature("feat_clf-16375_resize-image-quality-android", 83))
        assertEquals("", FeatureFlags.getStringFeature("param_clf28205_retrospectiva_app", ""))
    }
}
