package br.com.rz2.checklistfacil.actions.presentation.ui

import kotlin.jvm.internal.Lambda

/** Callback padrão que não faz nada. */
internal object CreateActionScreenNoOp : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Não faz nada, para uso onde um callback é exigido mas nenhuma ação se aplica.
     */
    override fun invoke() {}
}
