package app.migrate

/**
 * Where the mEK migration info screen goes next.
 */
sealed class Destination

/** The migration was confirmed (the customer account dialog's "Verstanden"): the registration follows. */
object MigrateConfirmDestination : Destination()

/** The screen is left; the entry flow goes on. */
object ExitDestination : Destination()

/** Offers the mEK registration again, in a dialog. */
object RetryDestination : Destination()

/** Opens the mEK information web page. */
object BackDestination : Destination()
