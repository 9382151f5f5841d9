/*
 * Fills the texts of the contract migration success screen from the layout passed in its
 * arguments. initialize must run before title or actionText is read, because both are lateinit and
 * are assigned only there. Each branch of the when assigns all four fields, so a second initialize
 * call with a different layout replaces every earlier value.
 */
package app.gallatra

import android.os.Parcelable
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.application.entry.contractmigrationsuccess.GallaTraSuccessLayout
import de.zalnolor.incontrol.helpers.SchedulerProvider
import app.resources.StringProvider

class GallaTraSuccessViewModel(schedulerProvider: SchedulerProvider, private val stringResolver: StringProvider) :
    BaseScreenViewModel<Parcelable, NavigationEvent>(schedulerProvider) {

    /**
     * Assigned in every branch of initialize; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String

    /**
     * Non-null only for GENERIC_FRIENDS; the other four layouts set it to null.
     */
    var message: String? = null

    /**
     * Filled for the three migrated layouts and null for both GENERIC layouts.
     */
    var card: MigrationCardContent? = null

    /**
     * All five layouts use the same resource.
     */
    lateinit var actionText: String

    override fun initialize(arguments: Parcelable) {
        // Any other Parcelable type makes this cast throw ClassCastException.
        with(arguments as GallaTraSuccessFragmentArguments) {
            when (layout) {
                // The single-contract case uses the single variants for both the title and the
                // card heading.
                GallaTraSuccessLayout.FRIEND_MIGRATED -> {
                    title = stringResolver[R.string.entry_contract_migration_success_title_single]
                    message = null
                    card = MigrationCardContent(
                        stringResolver[R.string.entry_contract_migration_success_card_title_single],
                        stringResolver[R.string.entry_contract_migration_success_card_text_friend_html]
                    )
                    actionText = stringResolver[R.string.entry_contract_migration_success_action]
                }
                // The customer and the mixed layouts share the multiple title and card heading;
                // only the card body string differs.
                GallaTraSuccessLayout.CUSTOMER_MIGRATED -> {
                    title = stringResolver[R.string.entry_contract_migration_success_title_multiple]
                    message = null
                    card = MigrationCardContent(
                        stringResolver[R.string.entry_contract_migration_success_card_title_multiple],
                        stringResolver[R.string.entry_contract_migration_success_card_text_customer_html]
                    )
                    actionText = stringResolver[R.string.entry_contract_migration_success_action]
                }
                GallaTraSuccessLayout.CUSTOMER_AND_FRIEND_MIGRATED -> {
                    title = stringResolver[R.string.entry_contract_migration_success_title_multiple]
                    message = null
                    card = MigrationCardContent(
                        stringResolver[R.string.entry_contract_migration_success_card_title_multiple],
                        stringResolver[R.string.entry_contract_migration_success_card_text_both_html]
                    )
                    actionText = stringResolver[R.string.entry_contract_migration_success_action]
                }
                // Clearing the card here means no card content survives from an earlier initialize
                // call.
                GallaTraSuccessLayout.GENERIC_DEFAULT -> {
                    title = stringResolver[R.string.entry_contract_migration_success_title_default]
                    message = null
                    card = null
                    actionText = stringResolver[R.string.entry_contract_migration_success_action]
                }
                // This is the only layout that fills message and has no card.
                GallaTraSuccessLayout.GENERIC_FRIENDS -> {
                    title = stringResolver[R.string.entry_contract_migration_success_title_friends]
                    message = stringResolver[R.string.entry_contract_migration_success_message_friends]
                    card = null
                    actionText = stringResolver[R.string.entry_contract_migration_success_action]
                }
            }
        }
    }
}
