package app.text

/**
 * Told the new text each time the text of a field changes.
 */
interface TextChangeListener {
    fun onTextChanged(text: String)
}
