/*
 * One-off effects a recording dialog can be told to show.
 */
package voiceinput.presentation

sealed class SideEffect {
    object DismissEffect : SideEffect()
    object ShowSuccessEffect : SideEffect()
    object ShowErrorEffect : SideEffect()
}
