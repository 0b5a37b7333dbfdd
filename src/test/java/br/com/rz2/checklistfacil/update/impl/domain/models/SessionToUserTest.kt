/*
 * Checks Session.toUser, the conversion from the downloaded session to the stored user. With
 * urlSsoLogin set, the id and token are dropped. Otherwise the fields are copied, departments
 * become the list's text, and access blocks are serialized to JSON that Gson reads back as Access
 * values.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The user kept for a session: an SSO session carries only its login URL, any other the fields. */
class SessionToUserTest {

    @Test
    fun ssoSessionKeepsOnlyTheLoginUrl() {
        val user = Session(id = 42L, token = "t0k", urlSsoLogin = "https://sso.example").toUser()

        assertEquals("https://sso.example", user.urlSSOLogin)
        assertNull(user.id)
        assertNull(user.token)
    }

    @Test
    fun accessBlocksAreKeptAsJsonTheBlockCheckReadsBack() {
        val session = Session(
            id = 42L,
            token = "t0k",
            tokenSso = "sso",
            departments = listOf(3, 7),
            sessionAccessBlocks = listOf(SessionAccessBlock(1L, 42L, true, "08:00:00", "18:00:00", 2)),
        )

        val user = session.toUser()
        val access = Gson().fromJson(user.access, Array<Access>::class.java).single()

        assertEquals(42L, user.id)
        assertEquals("t0k", user.token)
        assertEquals("sso", user.tokenSSO)
        // This is the list's toString form, brackets and comma-space included.
        assertEquals("[3, 7]", user.departments)
        // Access keeps the block's blocked flag, start, end and weekday; the block's two ids are
        // not part of it.
        assertEquals(Access(true, "08:00:00", "18:00:00", 2), access)
    }
}
