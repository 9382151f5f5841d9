/*
 * Contract for objects exposing finish2, which takes no arguments and returns nothing.
 */
package app.screen.args

interface Finishable {

    fun finish2()

}
