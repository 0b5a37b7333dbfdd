package app.ui.topbar

import A1.r0_2
import E1.c_2
import F1.d_2

/**
 * Every field has a default, so a caller sets only what differs; no check forces imageVector or
 * painter to be non-null.
 */
data class TopBarActionIcon(
    val imageVector: d_2? = null,
    val painter: c_2? = null,
    val tint: r0_2 = r0_2.b.i(),
    val onClick: () -> Unit = {},
    val testTag: String = "TopBarActionIcon"
)
