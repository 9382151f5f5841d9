package screens

/**
 * A content screen of MainActivity that wants to hear when the screen it started for request
 * 10011 has returned.
 */
interface ActivityResultListener {
    fun onResultReceived()
}
