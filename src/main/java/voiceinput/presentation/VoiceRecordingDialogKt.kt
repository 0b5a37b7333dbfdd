package voiceinput.presentation

import A1.r0_2
import A1.t0_2
import Vk.O_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import b1.G1_2
import b1.S0_2
import b1.o_2
import b1.u0_2
import e1.C_2
import e1.I0_2
import e1.g2_2
import e1.h0_2
import e1.r_2
import e1.y2_2
import h2.T_2
import p2.x_2
import s0.Y0_2
import s0.y_2
import t1.m_2
import ui.dialogs.AlertDialog
import y0.b1_2
import y0.k_2
import y0.q1_2
import y0.w1_2
import y0.z1_2
import java.util.Locale
import java.util.Random

private fun audioWaveform(amplitude: Int, composer: r_2, changed: Int) {
    val composer2 = composer.h(2128362790)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer2.d(amplitude)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(2128362790, dirty, -1,
                "com.example.app.features.voiceinput.presentation.AudioWaveform (VoiceRecordingDialog.kt:651)")
        }
        val arrangements = k_2.a
        // Bars are spaced 10dp apart and centred horizontally across the full-width row.
        val barSpacing = p2.i_2.h(10.0f)
        val alignment = t1.e_2.a
        val arrangement = arrangements.s(barSpacing, alignment.g())
        val verticalAlignment = alignment.i()
        val rowModifier = w1_2.h(m_2.c, 0.0f, 1, null)
        val measurePolicy = q1_2.b(arrangement, verticalAlignment, composer2, 54)
        val compositeKeyHash = e1.m_2.b(composer2, 0).hashCode()
        val localMap = composer2.r()
        val materializedModifier = t1.k_2.e(composer2, rowModifier)
        val uiNode = S1.g_2.i_4
        val nodeFactory = uiNode.b()
        if (composer2.j() == null) {
            e1.m_2.d()
        }
        composer2.K()
        if (composer2.f()) {
            composer2.l(nodeFactory)
        } else {
            composer2.t()
        }
        val updater = y2_2.b(composer2)
        y2_2.f(updater, measurePolicy, uiNode.d())
        y2_2.f(updater, localMap, uiNode.f())
        y2_2.c(updater, compositeKeyHash, uiNode.c())
        y2_2.d(updater, uiNode.a())
        y2_2.f(updater, materializedModifier, uiNode.e())
        composer2.X(1402514975)
        // The bar count of 27 pairs with the centre index 13 used in waveformBar's edge fade.
        // Changing one without the other makes the fade lopsided.
        for (index in 0 until 27) {
            // Each bar is keyed by its index so its remembered emphasis and animation stay with
            // the same position.
            composer2.J(-820137806, index)
            // Only the amplitude bits of dirty are forwarded. The index is always passed as a
            // fresh argument for the child to compare.
            waveformBar(amplitude, index, composer2, dirty and 0xe)
            composer2.U()
        }
        composer2.R()
        composer2.x()
        if (C_2.j()) {
            C_2.m()
        }
    }
    // A restart recomposes only this function with the same amplitude. Setting bit 1 forces the
    // restarted call to run rather than skip.
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        audioWaveform(amplitude, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun audioWaveformPlaceholder(amplitude: Int, showWaveform: Boolean, composer: r_2, changed: Int) {
    val composer2 = composer.h(1917379393)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer2.d(amplitude)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer2.b(showWaveform)) 32 else 16)
    }
    // 0x5b masks the changed/static bits of both parameters. 18 means both are known unchanged,
    // and the group may be skipped only then.
    if ((dirty and 0x5b) == 18 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(1917379393, dirty, -1,
                "com.example.app.features.voiceinput.presentation.AudioWaveformPlaceholder (VoiceRecordingDialog.kt:629)")
        }
        val modifierCompanion = m_2.c
        val boxModifier = w1_2.i(
            b1_2.p(w1_2.h(modifierCompanion, 0.0f, 1, null), p2.i_2.h(16.0f), 0.0f, 2, null),
            p2.i_2.h(32.0f)
        )
        val measurePolicy = y0.p_2.i(t1.e_2.a.e(), false)
        val compositeKeyHash = e1.m_2.b(composer2, 0).hashCode()
        val localMap = composer2.r()
        val materializedModifier = t1.k_2.e(composer2, boxModifier)
        val uiNode = S1.g_2.i_4
        val nodeFactory = uiNode.b()
        if (composer2.j() == null) {
            e1.m_2.d()
        }
        composer2.K()
        if (composer2.f()) {
            composer2.l(nodeFactory)
        } else {
            composer2.t()
        }
        val updater = y2_2.b(composer2)
        y2_2.f(updater, measurePolicy, uiNode.d())
        y2_2.f(updater, localMap, uiNode.f())
        y2_2.c(updater, compositeKeyHash, uiNode.c())
        y2_2.d(updater, uiNode.a())
        y2_2.f(updater, materializedModifier, uiNode.e())
        // With showWaveform false, a 48dp microphone icon takes the waveform's place in the same
        // 32dp-high box, so the layout does not shift.
        if (showWaveform) {
            composer2.X(286962610)
            audioWaveform(amplitude, composer2, dirty and 0xe)
            composer2.R()
        } else {
            composer2.X(287034406)
            val microphonePainter = X1.d_2.c(2131231236, composer2, 6)
            val tint = t0_2.d(4290493371L)
            u0_2.a(microphonePainter, "Microfone", w1_2.r(modifierCompanion, p2.i_2.h(48.0f)), tint, composer2,
                E1.c_2.m or 0xdb0, 0)
            composer2.R()
        }
        composer2.x()
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        audioWaveformPlaceholder(amplitude, showWaveform, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun dialogHeader(onClose: () -> Unit, composer: r_2, changed: Int) {
    var dirty = changed
    val composer2 = composer.h(1449722751)
    if ((changed and 0xe) == 0) {
        dirty = (if (composer2.H(onClose)) 4 else 2) or changed
    }
    if ((dirty and 0xb) == 2 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(1449722751, dirty, -1,
                "com.example.app.features.voiceinput.presentation.DialogHeader (VoiceRecordingDialog.kt:262)")
        }
        val modifierCompanion = m_2.c
        val rowModifier = b1_2.n(w1_2.h(modifierCompanion, 0.0f, 1, null), p2.i_2.h(16.0f))
        val measurePolicy = q1_2.b(k_2.a.h(), t1.e_2.a.i(), composer2, 54)
        val compositeKeyHash = e1.m_2.b(composer2, 0).hashCode()
        val localMap = composer2.r()
        val materializedModifier = t1.k_2.e(composer2, rowModifier)
        val uiNode = S1.g_2.i_4
        val nodeFactory = uiNode.b()
        if (composer2.j() == null) {
            e1.m_2.d()
        }
        composer2.K()
        if (composer2.f()) {
            composer2.l(nodeFactory)
        } else {
            composer2.t()
        }
        val updater = y2_2.b(composer2)
        y2_2.f(updater, measurePolicy, uiNode.d())
        y2_2.f(updater, localMap, uiNode.f())
        y2_2.c(updater, compositeKeyHash, uiNode.c())
        y2_2.d(updater, uiNode.a())
        y2_2.f(updater, materializedModifier, uiNode.e())
        val title = X1.g_2.c(2132019413, composer2, 6)
        val fontSize = x_2.g(14)
        val fontWeight = g2.C_2.b.c()
        val lineHeight = x_2.g(24)
        val letterSpacing = x_2.e(0.25)
        G1_2.b(title, null, t0_2.d(4281545523L), fontSize, null, fontWeight, null, letterSpacing, null, null,
            lineHeight, 0, false, 0, 0, null, null, composer2, 12782976, 6, 129874)
        b1.t0_2.b(onClose, w1_2.r(modifierCompanion, p2.i_2.h(24.0f)), false, null, null,
            VoiceRecordingDialogSingletons.closeIcon(), composer2, (0xe and dirty) or 0x30030, 28)
        composer2.x()
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        dialogHeader(onClose, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun errorContent(error: SideEffect, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: r_2, changed: Int) {
    var dirty = changed
    val composer2 = composer.h(1383398746)
    if ((changed and 0xe) == 0) {
        dirty = (if (composer2.W(error)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer2.H(onConfirm)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer2.H(onDismiss)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(1383398746, dirty, -1,
                "com.example.app.features.voiceinput.presentation.ErrorContent (VoiceRecordingDialog.kt:229)")
        }
        // This remaps the onConfirm and onDismiss dirty bits from this function's parameter slots
        // into the slots AlertDialog expects. It is shared by all three branches, so they stay
        // consistent.
        val dialogFlags = ((dirty shl 9) and 0xe000) or 0x180d80 or ((dirty shl 18) and 0xe000000)
        // Each known SideEffect gets its own dialog text and icon. Any other value renders
        // nothing, but it still opens a group, so the slot structure stays stable.
        if (error is SideEffect.PermissionDeniedEffect) {
            composer2.X(1326196385)
            AlertDialog(X1.g_2.c(2132019397, composer2, 6), X1.g_2.c(2132019405, composer2, 6), 2131231235,
                2132019414, onConfirm, 0L, 2132017391, 0L, onDismiss, null, composer2, dialogFlags, 672)
            composer2.R()
        } else if (error is SideEffect.DismissEffect) {
            composer2.X(1326211161)
            AlertDialog(X1.g_2.c(2132019400, composer2, 6), X1.g_2.c(2132019399, composer2, 6), 2131231361,
                2132019414, onConfirm, 0L, 2132017391, 0L, onDismiss, null, composer2, dialogFlags, 672)
            composer2.R()
        } else if (error is SideEffect.ShowSuccessEffect) {
            composer2.X(1326226842)
            AlertDialog(X1.g_2.c(2132019402, composer2, 6), X1.g_2.c(2132019401, composer2, 6), 2131231348,
                2132019404, onConfirm, 0L, 2132017391, 0L, onDismiss, null, composer2, dialogFlags, 672)
            composer2.R()
        } else {
            composer2.X(-1836215908)
            composer2.R()
        }
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        errorContent(error, onConfirm, onDismiss, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun idleContent(onStartRecording: () -> Unit, composer: r_2, changed: Int) {
    var dirty = changed
    val composer2 = composer.h(-987610101)
    if ((changed and 0xe) == 0) {
        dirty = (if (composer2.H(onStartRecording)) 4 else 2) or changed
    }
    if ((dirty and 0xb) == 2 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(-987610101, dirty, -1,
                "com.example.app.features.voiceinput.presentation.IdleContent (VoiceRecordingDialog.kt:293)")
        }
        val horizontalAlignment = t1.e_2.a.g()
        val modifierCompanion = m_2.c
        val columnModifier = w1_2.h(modifierCompanion, 0.0f, 1, null)
        val measurePolicy = y0.C_2.a(k_2.a.k(), horizontalAlignment, composer2, 48)
        val compositeKeyHash = e1.m_2.b(composer2, 0).hashCode()
        val localMap = composer2.r()
        val materializedModifier = t1.k_2.e(composer2, columnModifier)
        val uiNode = S1.g_2.i_4
        val nodeFactory = uiNode.b()
        if (composer2.j() == null) {
            e1.m_2.d()
        }
        composer2.K()
        if (composer2.f()) {
            composer2.l(nodeFactory)
        } else {
            composer2.t()
        }
        val updater = y2_2.b(composer2)
        y2_2.f(updater, measurePolicy, uiNode.d())
        y2_2.f(updater, localMap, uiNode.f())
        y2_2.c(updater, compositeKeyHash, uiNode.c())
        y2_2.d(updater, uiNode.a())
        y2_2.f(updater, materializedModifier, uiNode.e())
        val largeSpacing = 32.0f
        z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), composer2, 6)
        val title = X1.g_2.c(2132019408, composer2, 6)
        val titleFontSize = x_2.g(20)
        val fontWeights = g2.C_2.b
        val titleFontWeight = fontWeights.d()
        val titleLineHeight = x_2.g(24)
        val titleLetterSpacing = x_2.e(0.1)
        val textAligns = n2.j_2.b
        val titleAlign = textAligns.a()
        val titleColor = t0_2.d(4281545523L)
        val mediumSpacing = 16.0f
        val titleModifier = b1_2.p(modifierCompanion, p2.i_2.h(mediumSpacing), 0.0f, 2, null)
        val titleTextAlign = n2.j_2.h(titleAlign)
        G1_2.b(title, titleModifier, titleColor, titleFontSize, null, titleFontWeight, null, titleLetterSpacing, null,
            titleTextAlign, titleLineHeight, 0, false, 0, 0, null, null, composer2, 12783024, 6, 129360)
        z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(mediumSpacing)), composer2, 6)
        val description = X1.g_2.c(2132019403, composer2, 6)
        val descriptionFontSize = x_2.g(14)
        val descriptionFontWeight = fontWeights.d()
        val descriptionLineHeight = x_2.g(24)
        val descriptionLetterSpacing = x_2.e(0.25)
        val descriptionAlign = textAligns.a()
        val descriptionColor = t0_2.d(4284441448L)
        G1_2.b(description, b1_2.p(modifierCompanion, p2.i_2.h(mediumSpacing), 0.0f, 2, null), descriptionColor,
            descriptionFontSize, null, descriptionFontWeight, null, descriptionLetterSpacing, null,
            n2.j_2.h(descriptionAlign), descriptionLineHeight, 0, false, 0, 0, null, null, composer2, 12783024, 6,
            129360)
        z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), composer2, 6)
        recordButton(onStartRecording, composer2, dirty and 0xe)
        z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), composer2, 6)
        composer2.x()
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        idleContent(onStartRecording, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun isolatedAudioWaveform(stateFlow: O_2<VoiceRecordingState>, composer: r_2, changed: Int) {
    val composer2 = composer.h(852473775)
    if (C_2.j()) {
        C_2.n(852473775, changed, -1,
            "com.example.app.features.voiceinput.presentation.IsolatedAudioWaveform (VoiceRecordingDialog.kt:550)")
    }
    composer2.X(-970532390)
    // The mapped flow is remembered once per composition slot. Building it fresh on every
    // recomposition would restart collection and reset the collected value to 0.
    var amplitudeFlowValue = composer2.F()
    if (amplitudeFlowValue === r_2.a.a()) {
        amplitudeFlowValue = Vk.h_2.p(object : Vk.f_2<Int> {
            override suspend fun collect(collector: Vk.g_2<Int>) {
                stateFlow.collect(AmplitudeMapCollector(collector))
            }
        })
        composer2.u(amplitudeFlowValue)
    }
    val amplitudeFlow = amplitudeFlowValue as Vk.f_2<*>
    composer2.R()
    // The initial value 0 is shown until the first state emission arrives, which renders the bars
    // at minimum height.
    val amplitude = (p3.a_2.b(amplitudeFlow, 0, null, null, null, composer2, 56, 14).value as Number).toInt()
    // 48 marks showWaveform as a static argument, so the placeholder never swaps to the microphone
    // icon here.
    audioWaveformPlaceholder(amplitude, true, composer2, 48)
    if (C_2.j()) {
        C_2.m()
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        isolatedAudioWaveform(stateFlow, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun processingContent(composer: r_2, changed: Int) {
    val composer2 = composer.h(1346556130)
    if (changed == 0 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(1346556130, changed, -1,
                "com.example.app.features.voiceinput.presentation.ProcessingContent (VoiceRecordingDialog.kt:368)")
        }
        val horizontalAlignment = t1.e_2.a.g()
        val modifierCompanion = m_2.c
        val columnModifier = w1_2.h(modifierCompanion, 0.0f, 1, null)
        val measurePolicy = y0.C_2.a(k_2.a.k(), horizontalAlignment, composer2, 48)
        val compositeKeyHash = e1.m_2.b(composer2, 0).hashCode()
        val localMap = composer2.r()
        val materializedModifier = t1.k_2.e(composer2, columnModifier)
        val uiNode = S1.g_2.i_4
        val nodeFactory = uiNode.b()
        if (composer2.j() == null) {
            e1.m_2.d()
        }
        composer2.K()
        if (composer2.f()) {
            composer2.l(nodeFactory)
        } else {
            composer2.t()
        }
        val updater = y2_2.b(composer2)
        y2_2.f(updater, measurePolicy, uiNode.d())
        y2_2.f(updater, localMap, uiNode.f())
        y2_2.c(updater, compositeKeyHash, uiNode.c())
        y2_2.d(updater, uiNode.a())
        y2_2.f(updater, materializedModifier, uiNode.e())
        val largeSpacing = 32.0f
        z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), composer2, 6)
        val indicatorColor = t0_2.d(4279084628L)
        S0_2.a(w1_2.r(modifierCompanion, p2.i_2.h(44.0f)), indicatorColor, 0.0f, 0L, 0, composer2, 54, 28)
        z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), composer2, 6)
        val title = X1.g_2.c(2132019406, composer2, 6)
        val titleFontSize = x_2.g(20)
        val fontWeights = g2.C_2.b
        val titleFontWeight = fontWeights.d()
        val titleLineHeight = x_2.g(24)
        val titleLetterSpacing = x_2.e(0.1)
        val textAligns = n2.j_2.b
        val titleAlign = textAligns.a()
        val titleColor = t0_2.d(4281545523L)
        val mediumSpacing = 16.0f
        G1_2.b(title, b1_2.p(modifierCompanion, p2.i_2.h(mediumSpacing), 0.0f, 2, null), titleColor, titleFontSize,
            null, titleFontWeight, null, titleLetterSpacing, null, n2.j_2.h(titleAlign), titleLineHeight, 0, false, 0,
            0, null, null, composer2, 12783024, 6, 129360)
        z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(mediumSpacing)), composer2, 6)
        val description = X1.g_2.c(2132019407, composer2, 6)
        val descriptionFontSize = x_2.g(14)
        val descriptionFontWeight = fontWeights.d()
        val descriptionLineHeight = x_2.g(24)
        val descriptionLetterSpacing = x_2.e(0.25)
        val descriptionAlign = textAligns.a()
        val descriptionColor = t0_2.d(4284441448L)
        G1_2.b(description, b1_2.p(modifierCompanion, p2.i_2.h(mediumSpacing), 0.0f, 2, null), descriptionColor,
            descriptionFontSize, null, descriptionFontWeight, null, descriptionLetterSpacing, null,
            n2.j_2.h(descriptionAlign), descriptionLineHeight, 0, false, 0, 0, null, null, composer2, 12783024, 6,
            129360)
        z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), composer2, 6)
        composer2.x()
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        processingContent(nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun recordButton(onClick: () -> Unit, composer: r_2, changed: Int) {
    val composer2 = composer.h(-726670895)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer2.H(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(-726670895, dirty, -1,
                "com.example.app.features.voiceinput.presentation.RecordButton (VoiceRecordingDialog.kt:562)")
        }
        b1.t0_2.b(onClick,
            s0.j_2.d(x1.f_2.a(w1_2.r(m_2.c, p2.i_2.h(56.0f)), H0.g_2.e()), t0_2.d(4279084628L), null, 2, null),
            false, null, null, VoiceRecordingDialogSingletons.microphoneIcon(), composer2,
            (dirty and 0xe) or 0x30000, 28)
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        recordButton(onClick, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun recordingContent(stateFlow: O_2<VoiceRecordingState>, onStopRecording: () -> Unit, composer: r_2, changed: Int) {
    val composer2 = composer.h(1231025497)
    if (C_2.j()) {
        C_2.n(1231025497, changed, -1,
            "com.example.app.features.voiceinput.presentation.RecordingContent (VoiceRecordingDialog.kt:336)")
    }
    val horizontalAlignment = t1.e_2.a.g()
    val modifierCompanion = m_2.c
    val columnModifier = w1_2.h(modifierCompanion, 0.0f, 1, null)
    val measurePolicy = y0.C_2.a(k_2.a.k(), horizontalAlignment, composer2, 48)
    val compositeKeyHash = e1.m_2.b(composer2, 0).hashCode()
    val localMap = composer2.r()
    val materializedModifier = t1.k_2.e(composer2, columnModifier)
    val uiNode = S1.g_2.i_4
    val nodeFactory = uiNode.b()
    if (composer2.j() == null) {
        e1.m_2.d()
    }
    composer2.K()
    if (composer2.f()) {
        composer2.l(nodeFactory)
    } else {
        composer2.t()
    }
    val updater = y2_2.b(composer2)
    y2_2.f(updater, measurePolicy, uiNode.d())
    y2_2.f(updater, localMap, uiNode.f())
    y2_2.c(updater, compositeKeyHash, uiNode.c())
    y2_2.d(updater, uiNode.a())
    y2_2.f(updater, materializedModifier, uiNode.e())
    val largeSpacing = 32.0f
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), composer2, 6)
    // 8 marks the state flow argument as stable for the child's comparison.
    recordingTimer(stateFlow, composer2, 8)
    val smallSpacing = 8.0f
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(smallSpacing)), composer2, 6)
    recordingLabel(composer2, 0)
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(smallSpacing)), composer2, 6)
    isolatedAudioWaveform(stateFlow, composer2, 8)
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), composer2, 6)
    // This shifts the onStopRecording dirty bits from this function's second parameter slot down
    // to the first slot of stopButton.
    stopButton(onStopRecording, composer2, (changed shr 3) and 0xe)
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(21.0f)), composer2, 6)
    stopInstructionLabel(composer2, 0)
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), composer2, 6)
    composer2.x()
    if (C_2.j()) {
        C_2.m()
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        recordingContent(stateFlow, onStopRecording, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun recordingLabel(composer: r_2, changed: Int) {
    val composer2 = composer.h(-555828389)
    if (changed == 0 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(-555828389, changed, -1,
                "com.example.app.features.voiceinput.presentation.RecordingLabel (VoiceRecordingDialog.kt:524)")
        }
        val label = X1.g_2.c(2132019409, composer2, 6)
        val fontSize = x_2.g(14)
        val fontWeight = g2.C_2.b.c()
        val lineHeight = x_2.g(24)
        val letterSpacing = x_2.e(0.25)
        val align = n2.j_2.b.a()
        G1_2.b(label, null, t0_2.d(4281545523L), fontSize, null, fontWeight, null, letterSpacing, null,
            n2.j_2.h(align), lineHeight, 0, false, 0, 0, null, null, composer2, 12782976, 6, 129362)
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        recordingLabel(nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun recordingTimer(stateFlow: O_2<VoiceRecordingState>, composer: r_2, changed: Int) {
    val composer2 = composer.h(548760217)
    if (C_2.j()) {
        C_2.n(548760217, changed, -1,
            "com.example.app.features.voiceinput.presentation.RecordingTimer (VoiceRecordingDialog.kt:600)")
    }
    composer2.X(-109271260)
    var elapsedFlowValue = composer2.F()
    val composerCompanion = r_2.a
    // The elapsed flow and the max-duration flow are remembered separately, in their own groups,
    // so each keeps its own collected value across recompositions.
    if (elapsedFlowValue === composerCompanion.a()) {
        elapsedFlowValue = Vk.h_2.p(object : Vk.f_2<Int> {
            override suspend fun collect(collector: Vk.g_2<Int>) {
                stateFlow.collect(RecordingTimerMapCollector(collector))
            }
        })
        composer2.u(elapsedFlowValue)
    }
    val elapsedFlow = elapsedFlowValue as Vk.f_2<*>
    composer2.R()
    val elapsedSeconds = p3.a_2.b(elapsedFlow, 0, null, null, null, composer2, 56, 14)
    composer2.X(-109266112)
    var maxDurationFlowValue = composer2.F()
    if (maxDurationFlowValue === composerCompanion.a()) {
        maxDurationFlowValue = Vk.h_2.p(object : Vk.f_2<Int> {
            override suspend fun collect(collector: Vk.g_2<Int>) {
                stateFlow.collect(MaxDurationMapCollector(collector))
            }
        })
        composer2.u(maxDurationFlowValue)
    }
    val maxDurationFlow = maxDurationFlowValue as Vk.f_2<*>
    composer2.R()
    // Remaining time as a countdown, never below zero
    val remainingSeconds = ((p3.a_2.b(maxDurationFlow, 30, null, null, null, composer2, 56, 14).value as Number).toInt()
            - (elapsedSeconds.value as Number).toInt()).coerceAtLeast(0)
    // For example, max 30 and elapsed 5 give 25 seconds, shown as "-0:25". A remaining time of 95
    // seconds shows "-1:35". The elapsed value can pass the max; the floor stops the display from
    // going negative.
    val minutes = remainingSeconds / 60
    val seconds = remainingSeconds % 60
    val locale = Locale.getDefault()
    // Seconds are zero-padded to two digits, while minutes are not.
    val timerText = String.format(locale, "-%d:%02d", minutes, seconds)
    val fontSize = x_2.g(20)
    val fontWeight = g2.C_2.b.d()
    val lineHeight = x_2.g(24)
    val letterSpacing = x_2.e(0.1)
    val align = n2.j_2.b.a()
    val textColor = t0_2.d(4281545523L)
    val textModifier = b1_2.p(m_2.c, p2.i_2.h(16.0f), 0.0f, 2, null)
    val textAlign = n2.j_2.h(align)
    G1_2.b(timerText, textModifier, textColor, fontSize, null, fontWeight, null, letterSpacing, null, textAlign,
        lineHeight, 0, false, 0, 0, null, null, composer2, 12783024, 6, 129360)
    if (C_2.j()) {
        C_2.m()
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        recordingTimer(stateFlow, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun resultContent(
    stateFlow: O_2<VoiceRecordingState>,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onTextChanged: (String) -> Unit,
    composer: r_2,
    changed: Int,
) {
    val composer2 = composer.h(1515745832)
    if (C_2.j()) {
        C_2.n(1515745832, changed, -1,
            "com.example.app.features.voiceinput.presentation.ResultContent (VoiceRecordingDialog.kt:416)")
    }
    composer2.X(-754458199)
    // The text field state is seeded from transcribedText only on first composition. Later changes
    // to the flow do not overwrite what the user has typed. A null transcription starts as an
    // empty field.
    var textStateValue = composer2.F()
    val composerCompanion = r_2.a
    if (textStateValue === composerCompanion.a()) {
        val transcribedText = stateFlow.value.transcribedText
        val initialText = transcribedText ?: ""
        // The cursor is placed at the end of the initial text.
        textStateValue = g2_2.i(T_2(initialText, c2.z1_2.a(initialText.length), null, 4, null), null, 2, null)
        composer2.u(textStateValue)
    }
    val textState = textStateValue as I0_2
    composer2.R()
    val alignment = t1.e_2.a
    val horizontalAlignment = alignment.g()
    val modifierCompanion = m_2.c
    val columnModifier = w1_2.h(modifierCompanion, 0.0f, 1, null)
    val arrangements = k_2.a
    val measurePolicy = y0.C_2.a(arrangements.k(), horizontalAlignment, composer2, 48)
    val compositeKeyHash = e1.m_2.b(composer2, 0).hashCode()
    val localMap = composer2.r()
    val materializedModifier = t1.k_2.e(composer2, columnModifier)
    val uiNode = S1.g_2.i_4
    val nodeFactory = uiNode.b()
    if (composer2.j() == null) {
        e1.m_2.d()
    }
    composer2.K()
    if (composer2.f()) {
        composer2.l(nodeFactory)
    } else {
        composer2.t()
    }
    val updater = y2_2.b(composer2)
    y2_2.f(updater, measurePolicy, uiNode.d())
    y2_2.f(updater, localMap, uiNode.f())
    y2_2.c(updater, compositeKeyHash, uiNode.c())
    y2_2.d(updater, uiNode.a())
    y2_2.f(updater, materializedModifier, uiNode.e())
    val mediumSpacing = 16.0f
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(mediumSpacing)), composer2, 6)
    val label = X1.g_2.c(2132019411, composer2, 6)
    val labelFontSize = x_2.g(13)
    val fontWeights = g2.C_2.b
    val labelFontWeight = fontWeights.d()
    val labelLineHeight = x_2.g(20)
    val labelLetterSpacing = x_2.e(0.1)
    val labelAlign = n2.j_2.b.f()
    val labelColor = t0_2.d(4281545523L)
    G1_2.b(label, b1_2.p(w1_2.h(modifierCompanion, 0.0f, 1, null), p2.i_2.h(mediumSpacing), 0.0f, 2, null),
        labelColor, labelFontSize, null, labelFontWeight, null, labelLetterSpacing, null, n2.j_2.h(labelAlign),
        labelLineHeight, 0, false, 0, 0, null, null, composer2, 12783024, 6, 129360)
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(4.0f)), composer2, 6)
    val textValue = textState.value as T_2
    val fieldFontFamily = g2.k_2.b.a()
    val fieldFontWeight = fontWeights.d()
    val fieldFontSize = x_2.g(13)
    val fieldLineHeight = x_2.g(20)
    val fieldLetterSpacing = x_2.e(0.1)
    val fieldColor = t0_2.d(4281545523L)
    val fieldTextStyle = c2.A1_2(fieldColor, fieldFontSize, fieldFontWeight, null, null, fieldFontFamily, null,
        fieldLetterSpacing, null, null, null, 0L, null, null, null, 0, 0, fieldLineHeight, null, null, null, 0, 0,
        null, 16645976, null)
    // The field fills the width minus 16dp side padding and is bounded between 112dp and 200dp
    // tall. Longer text scrolls vertically inside it.
    val sizedModifier = w1_2.k(
        w1_2.b(
            b1_2.p(w1_2.h(modifierCompanion, 0.0f, 1, null), p2.i_2.h(mediumSpacing), 0.0f, 2, null),
            0.0f, p2.i_2.h(112.0f), 1, null
        ),
        0.0f, p2.i_2.h(200.0f), 1, null
    )
    val fieldBackground = t0_2.b(268435455)
    val cornerRadius = 8.0f
    val fieldModifier = Y0_2.g(
        b1_2.n(
            s0.p_2.g(
                s0.j_2.c(sizedModifier, fieldBackground, H0.g_2.c(p2.i_2.h(cornerRadius))),
                y_2.a(p2.i_2.h(1.0f), t0_2.d(4292927712L)),
                H0.g_2.c(p2.i_2.h(cornerRadius))
            ),
            p2.i_2.h(mediumSpacing)
        ),
        Y0_2.b(0, composer2, 0, 1), false, null, false, 14, null
    )
    composer2.X(-443618952)
    // This tests whether the onTextChanged slot (bits 0x1c00) is known changed, or is uncertain
    // and compares unequal. The lambda is rebuilt then, so it never calls a stale callback.
    val textChangedChanged =
        (((changed and 0x1c00) xor 0xc00) > 2048 && composer2.W(onTextChanged)) || (changed and 0xc00) == 2048
    var onValueChangeValue = composer2.F()
    if (textChangedChanged || onValueChangeValue === composerCompanion.a()) {
        // The local field state updates first so typing shows at once. Only the plain string is
        // passed on to the caller.
        onValueChangeValue = { newValue: T_2 ->
            textState.value = newValue
            onTextChanged(newValue.m())
        }
        composer2.u(onValueChangeValue)
    }
    val onValueChange = onValueChangeValue as (T_2) -> Unit
    composer2.R()
    I0.v_2.h(textValue, onValueChange, fieldModifier, false, false, fieldTextStyle, null, null, false, 0, 0, null,
        null, null, null, null, composer2, 0, 0, 65496)
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(mediumSpacing)), composer2, 6)
    V0.x_2.a(w1_2.h(modifierCompanion, 0.0f, 1, null), 0L, 0.0f, 0.0f, composer2, 6, 14)
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(mediumSpacing)), composer2, 6)
    val rowArrangement = arrangements.h()
    val rowVerticalAlignment = alignment.i()
    val rowModifier = b1_2.p(
        w1_2.i(w1_2.h(modifierCompanion, 0.0f, 1, null), p2.i_2.h(48.0f)),
        p2.i_2.h(mediumSpacing), 0.0f, 2, null
    )
    val rowMeasurePolicy = q1_2.b(rowArrangement, rowVerticalAlignment, composer2, 54)
    val rowCompositeKeyHash = e1.m_2.b(composer2, 0).hashCode()
    val rowLocalMap = composer2.r()
    val rowMaterializedModifier = t1.k_2.e(composer2, rowModifier)
    val rowNodeFactory = uiNode.b()
    if (composer2.j() == null) {
        e1.m_2.d()
    }
    composer2.K()
    if (composer2.f()) {
        composer2.l(rowNodeFactory)
    } else {
        composer2.t()
    }
    val rowUpdater = y2_2.b(composer2)
    y2_2.f(rowUpdater, rowMeasurePolicy, uiNode.d())
    y2_2.f(rowUpdater, rowLocalMap, uiNode.f())
    y2_2.c(rowUpdater, rowCompositeKeyHash, uiNode.c())
    y2_2.d(rowUpdater, uiNode.a())
    y2_2.f(rowUpdater, rowMaterializedModifier, uiNode.e())
    val buttonDefaults = b1.m_2.a
    val retryContentColor = t0_2.d(4284900966L)
    val buttonDefaultsFlags = b1.m_2.o
    val retryColors = buttonDefaults.s(0L, retryContentColor, 0L, 0L, composer2, (buttonDefaultsFlags shl 12) or 0x30, 13)
    val singletons = VoiceRecordingDialogSingletons
    // The retry and confirm buttons differ only in content colour and callback. Each receives its
    // own callback's dirty bits, shifted from this function's slots.
    o_2.c(onRetry, null, false, null, retryColors, null, null, null, null, singletons.retryButtonContent(), composer2,
        ((changed shr 6) and 0xe) or 0x30000000, 494)
    o_2.c(onConfirm, null, false, null,
        buttonDefaults.s(0L, t0_2.d(4279084628L), 0L, 0L, composer2, (buttonDefaultsFlags shl 12) or 0x30, 13),
        null, null, null, null, singletons.confirmButtonContent(), composer2,
        ((changed shr 3) and 0xe) or 0x30000000, 494)
    // This closes the button row; the next call to x closes the outer column.
    composer2.x()
    z1_2.a(w1_2.i(modifierCompanion, p2.i_2.h(mediumSpacing)), composer2, 6)
    composer2.x()
    if (C_2.j()) {
        C_2.m()
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        resultContent(stateFlow, onConfirm, onRetry, onTextChanged, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun stopButton(onClick: () -> Unit, composer: r_2, changed: Int) {
    val composer2 = composer.h(1636091584)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer2.H(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(1636091584, dirty, -1,
                "com.example.app.features.voiceinput.presentation.StopButton (VoiceRecordingDialog.kt:580)")
        }
        b1.t0_2.b(onClick,
            s0.j_2.d(x1.f_2.a(w1_2.r(m_2.c, p2.i_2.h(56.0f)), H0.g_2.e()), t0_2.d(4294023735L), null, 2, null),
            false, null, null, VoiceRecordingDialogSingletons.stopIcon(), composer2, (dirty and 0xe) or 0x30000, 28)
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        stopButton(onClick, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun stopInstructionLabel(composer: r_2, changed: Int) {
    val composer2 = composer.h(-133831872)
    if (changed == 0 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(-133831872, changed, -1,
                "com.example.app.features.voiceinput.presentation.StopInstructionLabel (VoiceRecordingDialog.kt:537)")
        }
        val label = X1.g_2.c(2132019412, composer2, 6)
        val fontSize = x_2.g(11)
        val fontWeight = g2.C_2.b.d()
        val lineHeight = x_2.g(15)
        val letterSpacing = x_2.e(0.5)
        val align = n2.j_2.b.a()
        G1_2.b(label, null, t0_2.d(4288256409L), fontSize, null, fontWeight, null, letterSpacing, null,
            n2.j_2.h(align), lineHeight, 0, false, 0, 0, null, null, composer2, 12782976, 6, 129362)
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        stopInstructionLabel(nextComposer, e1.q1_2.a(changed or 1))
    }
}

fun VoiceRecordingDialog(
    sessionKey: String,
    maxDurationSeconds: Int,
    onRecordingCompleted: Function2<*, *, *>,
    onDismiss: () -> Unit,
    composer: r_2,
    changed: Int,
    defaults: Int,
) {
    var maxDuration = maxDurationSeconds
    var dirty = changed
    val composer2 = composer.h(348019441)
    // Each defaults bit marks a parameter the caller omitted. That parameter's dirty slot is then
    // forced to "static" so it never triggers recomposition.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer2.W(sessionKey)) 4 else 2) or changed
    }
    val maxDurationDefault = defaults and 2
    if (maxDurationDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer2.d(maxDuration)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer2.H(onRecordingCompleted)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer2.H(onDismiss)) 2048 else 1024)
    }
    // 0x16db masks all four parameter slots. 1170 means all are unchanged, so the body may be
    // skipped only when every slot matches.
    if ((dirty and 0x16db) == 1170 && composer2.i()) {
        composer2.N()
    } else {
        if (maxDurationDefault != 0) {
            // An omitted maxDurationSeconds becomes 30 seconds.
            maxDuration = 30
        }
        if (C_2.j()) {
            C_2.n(348019441, dirty, -1,
                "com.example.app.features.voiceinput.presentation.VoiceRecordingDialog (VoiceRecordingDialog.kt:77)")
        }
        val context = composer2.z(AndroidCompositionLocals_androidKt.d()) as Context
        val factory = VoiceRecordingViewModel.provideFactory(context)
        val factoryChanged = ((dirty shl 3) and 0x70) or 0x200
        // The view model needs a store owner from the composition. Without one, creation fails
        // here rather than silently producing an unscoped instance.
        val owner = t3.b_2.a.c(composer2, 6)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            s3.a_2.b_2.c
        }
        // sessionKey is the view-model key, so different keys get separate view models from the
        // same owner.
        val viewModel = t3.d_2.b(VoiceRecordingViewModel::class, owner, sessionKey, factory, extras, composer2,
            ((factoryChanged shl 3) and 0x380) or 0x1000, 0) as VoiceRecordingViewModel
        composer2.X(-892898401)
        var errorStateValue = composer2.F()
        val composerCompanion = r_2.a
        if (errorStateValue === composerCompanion.a()) {
            // errorState holds a SideEffect shown above the content. It starts as null, which
            // means no error dialog.
            errorStateValue = g2_2.i(null, null, 2, null)
            composer2.u(errorStateValue)
        }
        val errorState = errorStateValue as I0_2
        composer2.R()
        composer2.X(-892895634)
        var stageFlowValue = composer2.F()
        if (stageFlowValue === composerCompanion.a()) {
            val state = viewModel.state
            stageFlowValue = Vk.h_2.p(object : Vk.f_2<RecordingStage> {
                override suspend fun collect(collector: Vk.g_2<RecordingStage>) {
                    state.collect(StageMapCollector(collector))
                }
            })
            composer2.u(stageFlowValue)
        }
        val stageFlow = stageFlowValue as Vk.f_2<*>
        composer2.R()
        // The stage starts as IDLE until the view model's state emits.
        val stage = p3.a_2.b(stageFlow, RecordingStage.IDLE, null, null, null, composer2, 56, 14)
        // A refused permission is shown as a local error instead of being sent to the view model.
        val permissionLauncher = d.c_2.a(g.d_2(), { granted: Boolean ->
            if (granted) {
                viewModel.onAction(VoiceRecordingAction.PermissionGranted)
            } else {
                errorState.value = SideEffect.PermissionDeniedEffect
            }
        }, composer2, 8)
        val requestedMaxDuration = maxDuration
        // Keyed on Unit, this runs once when the dialog enters composition. The max duration is
        // set before StartRecording, so the view model sees the right limit. If the permission is
        // already granted, the system prompt is skipped.
        h0_2.g(Unit, {
            viewModel.setMaxDuration(requestedMaxDuration)
            viewModel.onAction(VoiceRecordingAction.StartRecording)
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                viewModel.onAction(VoiceRecordingAction.PermissionGranted)
            } else {
                permissionLauncher.a("android.permission.RECORD_AUDIO")
            }
        }, composer2, 70)
        // Events are collected for the dialog's lifetime, and collection ends when the dialog
        // leaves composition.
        h0_2.g(Unit, {
            viewModel.events.collect(RecordingEventCollector(onRecordingCompleted, onDismiss, viewModel))
        }, composer2, 70)
        composer2.X(-892840569)
        var onCloseValue = composer2.F()
        if (onCloseValue === composerCompanion.a()) {
            onCloseValue = { viewModel.onAction(VoiceRecordingAction.Close) }
            composer2.u(onCloseValue)
        }
        val onClose = onCloseValue as () -> Unit
        composer2.R()
        composer2.X(-892837274)
        var onStartRecordingValue = composer2.F()
        if (onStartRecordingValue === composerCompanion.a()) {
            onStartRecordingValue = { viewModel.onAction(VoiceRecordingAction.RecordClicked) }
            composer2.u(onStartRecordingValue)
        }
        val onStartRecording = onStartRecordingValue as () -> Unit
        composer2.R()
        composer2.X(-892834043)
        var onStopRecordingValue = composer2.F()
        if (onStopRecordingValue === composerCompanion.a()) {
            onStopRecordingValue = { viewModel.onAction(VoiceRecordingAction.StopRecording) }
            composer2.u(onStopRecordingValue)
        }
        val onStopRecording = onStopRecordingValue as () -> Unit
        composer2.R()
        composer2.X(-892831035)
        var onConfirmValue = composer2.F()
        if (onConfirmValue === composerCompanion.a()) {
            onConfirmValue = { viewModel.onAction(VoiceRecordingAction.Confirm) }
            composer2.u(onConfirmValue)
        }
        val onConfirm = onConfirmValue as () -> Unit
        composer2.R()
        composer2.X(-892828090)
        var onRetryValue = composer2.F()
        if (onRetryValue === composerCompanion.a()) {
            onRetryValue = { viewModel.onAction(VoiceRecordingAction.Retry) }
            composer2.u(onRetryValue)
        }
        val onRetry = onRetryValue as () -> Unit
        composer2.R()
        composer2.X(-892824825)
        var onDismissRequestValue = composer2.F()
        if (onDismissRequestValue === composerCompanion.a()) {
            // A dismiss request, whether from back or outside, goes through the same Close action
            // as the header button. It does not call onDismiss directly.
            onDismissRequestValue = { viewModel.onAction(VoiceRecordingAction.Close) }
            composer2.u(onDismissRequestValue)
        }
        val onDismissRequest = onDismissRequestValue as () -> Unit
        composer2.R()
        composer2.X(-892821600)
        var onTextChangedValue = composer2.F()
        if (onTextChangedValue === composerCompanion.a()) {
            onTextChangedValue = { text: String -> viewModel.onAction(VoiceRecordingAction.TextChanged(text)) }
            composer2.u(onTextChangedValue)
        }
        val onTextChanged = onTextChangedValue as (String) -> Unit
        composer2.R()
        composer2.X(-892817556)
        var onErrorDismissValue = composer2.F()
        if (onErrorDismissValue === composerCompanion.a()) {
            // The local error is cleared before the view model is notified, so the dialog closes
            // even if the action leads to no new state.
            onErrorDismissValue = {
                errorState.value = null
                viewModel.onAction(VoiceRecordingAction.DismissError)
            }
            composer2.u(onErrorDismissValue)
        }
        val onErrorDismiss = onErrorDismissValue as () -> Unit
        composer2.R()
        composer2.X(-892812880)
        var onPermissionRetryValue = composer2.F()
        if (onPermissionRetryValue === composerCompanion.a()) {
            // A permission error offers to ask again, instead of only dismissing.
            onPermissionRetryValue = {
                errorState.value = null
                permissionLauncher.a("android.permission.RECORD_AUDIO")
            }
            composer2.u(onPermissionRetryValue)
        }
        val onPermissionRetry = onPermissionRetryValue as () -> Unit
        composer2.R()
        // The dialog is built with three false flags, and its content box takes 90% of the width
        // with 16dp rounded corners.
        androidx.compose.ui.window.a_2.a(onDismissRequest, androidx.compose.ui.window.l_2(false, false, false),
            m1.m_2.e(956849658, true, { contentComposer: r_2, contentChanged: Int ->
                if ((contentChanged and 0xb) == 2 && contentComposer.i()) {
                    contentComposer.N()
                } else {
                    if (C_2.j()) {
                        C_2.n(956849658, contentChanged, -1,
                            "com.example.app.features.voiceinput.presentation.VoiceRecordingDialog.<anonymous> (VoiceRecordingDialog.kt:151)")
                    }
                    val boxModifier = s0.j_2.d(
                        x1.f_2.a(w1_2.g(m_2.c, 0.9f), H0.g_2.c(p2.i_2.h(16.0f))),
                        r0_2.b.i(), null, 2, null
                    )
                    val measurePolicy = y0.p_2.i(t1.e_2.a.o(), false)
                    val compositeKeyHash = e1.m_2.b(contentComposer, 0).hashCode()
                    val localMap = contentComposer.r()
                    val materializedModifier = t1.k_2.e(contentComposer, boxModifier)
                    val uiNode = S1.g_2.i_4
                    val nodeFactory = uiNode.b()
                    if (contentComposer.j() == null) {
                        e1.m_2.d()
                    }
                    contentComposer.K()
                    if (contentComposer.f()) {
                        contentComposer.l(nodeFactory)
                    } else {
                        contentComposer.t()
                    }
                    val updater = y2_2.b(contentComposer)
                    y2_2.f(updater, measurePolicy, uiNode.d())
                    y2_2.f(updater, localMap, uiNode.f())
                    y2_2.c(updater, compositeKeyHash, uiNode.c())
                    y2_2.d(updater, uiNode.a())
                    y2_2.f(updater, materializedModifier, uiNode.e())
                    VoiceRecordingDialogContent(stage.value as RecordingStage, viewModel.state, onClose,
                        onStartRecording, onStopRecording, onConfirm, onRetry, onTextChanged, contentComposer,
                        14380480)
                    val error = errorState.value as SideEffect?
                    contentComposer.X(1267188751)
                    if (error != null) {
                        // The error dialog is drawn after the content inside the same box, so it
                        // appears on top of it.
                        errorContent(error,
                            if (error is SideEffect.PermissionDeniedEffect) onPermissionRetry else onErrorDismiss,
                            onDismissRequest, contentComposer, 384)
                    }
                    contentComposer.R()
                    contentComposer.x()
                    if (C_2.j()) {
                        C_2.m()
                    }
                }
            }, composer2, 54), composer2, 438, 0)
        if (C_2.j()) {
            C_2.m()
        }
    }
    val restartMaxDuration = maxDuration
    // The current maxDuration is captured so a restarted composition reuses the resolved value,
    // not the omitted default. Passing defaults again keeps the same parameters marked as
    // defaulted.
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        VoiceRecordingDialog(sessionKey, restartMaxDuration, onRecordingCompleted, onDismiss, nextComposer,
            e1.q1_2.a(changed or 1), defaults)
    }
}

fun VoiceRecordingDialogContent(
    stage: RecordingStage,
    stateFlow: O_2<VoiceRecordingState>,
    onClose: () -> Unit,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onTextChanged: (String) -> Unit,
    composer: r_2,
    changed: Int,
) {
    val composer2 = composer.h(-1727896645)
    if (C_2.j()) {
        C_2.n(-1727896645, changed, -1,
            "com.example.app.features.voiceinput.presentation.VoiceRecordingDialogContent (VoiceRecordingDialog.kt:192)")
    }
    val horizontalAlignment = t1.e_2.a.g()
    val modifierCompanion = m_2.c
    val columnModifier = w1_2.h(modifierCompanion, 0.0f, 1, null)
    val measurePolicy = y0.C_2.a(k_2.a.k(), horizontalAlignment, composer2, 48)
    val compositeKeyHash = e1.m_2.b(composer2, 0).hashCode()
    val localMap = composer2.r()
    val materializedModifier = t1.k_2.e(composer2, columnModifier)
    val uiNode = S1.g_2.i_4
    val nodeFactory = uiNode.b()
    if (composer2.j() == null) {
        e1.m_2.d()
    }
    composer2.K()
    if (composer2.f()) {
        composer2.l(nodeFactory)
    } else {
        composer2.t()
    }
    val updater = y2_2.b(composer2)
    y2_2.f(updater, measurePolicy, uiNode.d())
    y2_2.f(updater, localMap, uiNode.f())
    y2_2.c(updater, compositeKeyHash, uiNode.c())
    y2_2.d(updater, uiNode.a())
    y2_2.f(updater, materializedModifier, uiNode.e())
    // Each child receives only its own callback's dirty bits, shifted out of this function's
    // changed mask. For example, onClose sits at shift 6.
    dialogHeader(onClose, composer2, (changed shr 6) and 0xe)
    V0.x_2.a(w1_2.h(modifierCompanion, 0.0f, 1, null), 0L, 0.0f, 0.0f, composer2, 6, 14)
    // Any stage without a branch renders only the header and divider. An empty group still keeps
    // the slot structure stable.
    when (stage) {
        RecordingStage.IDLE -> {
            composer2.X(-78143498)
            idleContent(onStartRecording, composer2, (changed shr 9) and 0xe)
            composer2.R()
        }
        RecordingStage.RECORDING -> {
            composer2.X(-78015902)
            recordingContent(stateFlow, onStopRecording, composer2, ((changed shr 9) and 0x70) or 8)
            composer2.R()
        }
        RecordingStage.PROCESSING -> {
            composer2.X(-77810093)
            processingContent(composer2, 0)
            composer2.R()
        }
        RecordingStage.RESULT -> {
            composer2.X(-77711017)
            // Shifting by 12 lines up the onConfirm, onRetry and onTextChanged slots with
            // resultContent's second to fourth parameter slots. The 8 marks the state flow as
            // stable.
            val shifted = changed shr 12
            resultContent(stateFlow, onConfirm, onRetry, onTextChanged, composer2,
                (shifted and 0x70) or 8 or (shifted and 0x380) or (shifted and 0x1c00))
            composer2.R()
        }
        else -> {
            composer2.X(-77471418)
            composer2.R()
        }
    }
    composer2.x()
    if (C_2.j()) {
        C_2.m()
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        VoiceRecordingDialogContent(stage, stateFlow, onClose, onStartRecording, onStopRecording, onConfirm, onRetry,
            onTextChanged, nextComposer, e1.q1_2.a(changed or 1))
    }
}

private fun waveformBar(amplitude: Int, index: Int, composer: r_2, changed: Int) {
    var dirty = changed
    val composer2 = composer.h(-1022012448)
    if ((changed and 0xe) == 0) {
        dirty = (if (composer2.d(amplitude)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer2.d(index)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composer2.i()) {
        composer2.N()
    } else {
        if (C_2.j()) {
            C_2.n(-1022012448, dirty, -1,
                "com.example.app.features.voiceinput.presentation.WaveformBar (VoiceRecordingDialog.kt:672)")
        }
        composer2.X(-918614070)
        val amplitudeChanged = (dirty and 0xe) == 4
        var normalizedValue = composer2.F()
        if (amplitudeChanged || normalizedValue === r_2.a.a()) {
            // Amplitude is divided by 32767, the largest 16-bit sample value, and clamped to 0..1.
            // For example 16383 gives about 0.5, and anything above 32767 becomes 1.0. It is
            // recomputed only when the amplitude slot in dirty reads "changed" (bit value 4), so
            // unchanged frames reuse the remembered value.
            normalizedValue = (amplitude / 32767.0f).coerceIn(0.0f, 1.0f)
            composer2.u(normalizedValue)
        }
        val normalizedAmplitude = (normalizedValue as Number).toFloat()
        composer2.R()
        val minHeight = p2.i_2.h(4.0f)
        val maxHeight = p2.i_2.h(20.0f)
        composer2.X(-918608634)
        // This tests the index slot of dirty (bits 0x70 equal to 32). The emphasis depends only on
        // the index, so it is recomputed only when a bar's index changes.
        val indexChanged = (dirty and 0x70) == 32
        var emphasisValue = composer2.F()
        if (indexChanged || emphasisValue === r_2.a.a()) {
            // Fixed per-bar variation seeded by the index, fading towards the edges of the 27 bars
            emphasisValue = ((Random(index.toLong()).nextFloat() * 0.4f + 0.6f)
                    * (1.0f - Math.abs(index - 13) / 20.0f)).coerceAtLeast(0.3f)
            composer2.u(emphasisValue)
        }
        val centerEmphasis = (emphasisValue as Number).toFloat()
        composer2.R()
        composer2.X(-918597394)
        // Height is cached on both inputs together. A change in either the normalized amplitude or
        // the emphasis must rebuild it.
        val heightInputsChanged = composer2.c(normalizedAmplitude) or composer2.c(centerEmphasis)
        var heightValue = composer2.F()
        if (heightInputsChanged || heightValue === r_2.a.a()) {
            heightValue = p2.i_2.d(
                if (normalizedAmplitude > 0.01f) {
                    p2.i_2.h(minHeight + p2.i_2.h(p2.i_2.h(p2.i_2.h(maxHeight - minHeight) * normalizedAmplitude) * centerEmphasis))
                } else {
                    minHeight
                }
            )
            composer2.u(heightValue)
        }
        val targetHeight = (heightValue as p2.i_2).n()
        composer2.R()
        // The spring animates toward the target height instead of jumping. The label includes the
        // index so each bar's animation is distinct.
        val animatedHeight = q0.e_2.d(targetHeight, q0.l_2.j(0.2f, 10000.0f, null, 4, null), "waveform_bar_$index",
            null, composer2, 48, 8)
        // Each bar is 2dp wide with 1dp rounded corners; only its height varies.
        y0.p_2.b(
            s0.j_2.d(
                x1.f_2.a(
                    w1_2.i(w1_2.v(m_2.c, p2.i_2.h(2.0f)), (animatedHeight.value as p2.i_2).n()),
                    H0.g_2.c(p2.i_2.h(1.0f))
                ),
                t0_2.d(4285098345L), null, 2, null
            ),
            composer2, 0
        )
        if (C_2.j()) {
            C_2.m()
        }
    }
    composer2.k()?.a { nextComposer: r_2, _: Int ->
        waveformBar(amplitude, index, nextComposer, e1.q1_2.a(changed or 1))
    }
}
