package br.com.rz2.checklistfacil.kotlin.terms.views

import br.com.rz2.checklistfacil.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The terms screen opens on its binding with its toolbar as the action bar. */
@RunWith(RobolectricTestRunner::class)
class TermsActivityTest {

    @Test
    fun termsScreenShowsItsToolbarTitle() {
        val terms = Robolectric.buildActivity(TermsActivity::class.java).setup().get()

        assertEquals(terms.getString(R.string.settings_terms), terms.supportActionBar?.title)
    }
}
