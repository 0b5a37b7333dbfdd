/*
 * Four stages a voice recording passes through, idle to result.
 */
package voiceinput.presentation

enum class RecordingStage {

    IDLE,

    RECORDING,

    PROCESSING,

    RESULT
}
