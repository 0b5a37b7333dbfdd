package bypass

/**
 * Remote configuration of the custom selection bypass, held by MyApplication.
 */
class CustomSelectionBypass
