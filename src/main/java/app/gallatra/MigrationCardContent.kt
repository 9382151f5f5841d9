/*
 * Title and HTML body text for one card on the success screen.
 */
package app.gallatra

data class MigrationCardContent(
    val title: String,
    val htmlText: String
)
