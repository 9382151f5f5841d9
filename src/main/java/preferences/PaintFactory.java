package preferences;

import de.zalnolor.incontrol.data.local.SharedPreference;

/**
 * The invoice screens' view of the user's preferences: the contracts with a new invoice not yet
 * opened, whether the new-invoice notification is on, and which contracts have their instalment
 * plan held back: a contract whose new invoice is still unopened (its plan changes with that
 * invoice).
 */
public class PaintFactory extends paint.PaintFactory {

    public PaintFactory(SharedPreference sharedPreference) {
        super(sharedPreference);
    }

    /** On while the user gets the new-invoice notification; opening the invoice counts as its follow-up. */
    public Boolean getPdfEnabled() {
        Boolean enabled = sharedPreference.getPreference(SharedPreference.PREFERENCE_SHOW_INVOICE);
        return enabled != null && enabled;
    }

    public boolean isExcluded(String contractNumber) {
        return getKeys().contains(contractNumber);
    }
}
