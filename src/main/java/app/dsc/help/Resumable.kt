/*
 * Single-callback contract, implemented by the help presenter to act on resume.
 */
package app.dsc.help

interface Resumable {
    fun onResume()
}
