/*
 * Rating bar listener for the consumption onboarding step, where the rating is a number of
 * persons. A change made by the user looks up a consumption figure in a per-person table held by
 * the presenter. It writes that figure and the person count back into the fragment's input and
 * rating bar, then saves them as onboarding preferences through the presenter's TaggedWrapper
 * store. The table, the fragment and the store are all reached by casting the presenter's view,
 * secondary and extra fields.
 */
package app.presentation;

import android.widget.RatingBar;

import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingConsumptionFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;
import weldeno.DalmeZoPresenter;
import app.storage.TaggedWrapper;
import android.text.TextUtils;

public final class ConsumptionRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final SyviVoOnboardingConsumptionFragment fragment;

    public ConsumptionRatingChangeListener(SyviVoOnboardingConsumptionFragment fragment) {
        this.fragment = fragment;
    }

    /** Maps the chosen number of persons to its consumption value and stores both. */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // setRating calls this listener again with fromUser false, so this check keeps the
        // setRating call below from running the body a second time.
        if (fromUser) {
            DalmeZoPresenter presenter = fragment.consumptionPresenter;
            // Truncates the float rating: 2.5 stars becomes 2 persons.
            int persons = (int) rating;
            String consumption;
            if (persons > 0) {
                // The table is zero-based, so 3 persons reads index 2. A rating of 0 has no entry
                // and leaves consumption null, which empties the input.
                consumption = String.valueOf(((int[]) presenter.view)[persons - 1]);
            } else {
                consumption = null;
            }
            ((SyviVoOnboardingConsumptionFragment) presenter.secondary).consumptionInput.setText(consumption);
            ((SyviVoOnboardingConsumptionFragment) presenter.secondary).ratingBar.setRating(persons);
            ((SharedPreference) ((TaggedWrapper) presenter.extra).delegate)
                    .savePreference(SharedPreference.ONBOARDING_PERSONS, (long) persons);
            ((SyviVoOnboardingConsumptionFragment) presenter.secondary).enableSubmit();
            // parseInt reads back the value just formatted from the table, so it always gets a
            // plain integer. When consumption is empty, the persons count is still saved first and
            // the clear call on the store runs last.
            if (!TextUtils.isEmpty(consumption)) {
                TaggedWrapper store = (TaggedWrapper) presenter.extra;
                int parsedConsumption = Integer.parseInt(consumption);
                ((SharedPreference) store.delegate)
                        .savePreference(SharedPreference.ONBOARDING_CONSUMPTION, (long) parsedConsumption);
            } else {
                ((TaggedWrapper) presenter.extra).clearConsumptionAndPersons();
            }
        }
    }
}
