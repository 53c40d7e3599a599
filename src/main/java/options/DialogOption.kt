package options

/** Settings a dialog takes as a list through SimpleDialog.setOptions. */
sealed class DialogOption {
    /** Where the content sits in the window. */
    sealed class Gravity(val value: Int) : DialogOption() {
        data object Bottom : Gravity(android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL)
    }

    /** The window behind the content is dimmed. */
    data object Dim : DialogOption()
}
