/*
 * Drives the FAQ search screen and its direct-contact cases. onResume lists every repository entry
 * and onPause shows the empty state. openLink records a case key and shows a notice whose topic
 * text depends on that key. A later openEmail uses the key to store the option on the active
 * contract and open a dialog under REQUEST_CODE_INFO. A result with that request code clears the
 * search.
 */
package app.lorroren;

import android.content.Intent;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import java.util.Optional;

import app.zensara.FaqEntryPresenter;
import app.zensara.FaqDataSource;
import app.zensara.FaqSearchView;
import app.repository.UserSettingsRepository;
import app.resources.StringProvider;

/**
 * Holds the core functionality for faq case management.
 */
public class LorroRenCasePresenter implements FaqEntryPresenter {

    /**
     * request code of the direct contact dialog.
     */
    private static final int REQUEST_CODE_INFO = 60007;

    public final StringProvider resources;

    public final FaqSearchView view;
    public final UserSettingsRepository contractRepository;
    public final FaqDataSource repository;
    /**
     * Set by openLink and read by openEmail. Before any openLink it is null, which matches neither
     * case, so openEmail falls through to showQuery.
     */
    public String caseKey;

    /**
     * Creates a new presenter for FAQ search.
     *
     * @param view               the view to update data.
     * @param repository         the data repository.
     * @param resourceProvider   the string resources provider.
     * @param contactRepository  the contract repository.
     */
    public LorroRenCasePresenter(final FaqSearchView view,
                                   final FaqDataSource repository,
                                   final StringProvider resourceProvider,
                                   final UserSettingsRepository contactRepository) {
        this.view = view;
        this.repository = repository;
        this.resources = resourceProvider;
        this.contractRepository = contactRepository;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (REQUEST_CODE_INFO == requestCode) {
            // The search is cleared for any result code once the request code matches.
            view.clearSearch();
        }
    }

    @Override
    public void onResume() {
        view.showSearchResults(repository.getEntries());
    }

    @Override
    public void onPause() {
        view.showEmptyState();
    }

    @Override
    public void showEntryDetail(final FaqEntry entry) {
        view.showEntryPreview(entry);
    }

    @Override
    public void openLink(final String caseKey) {
        this.caseKey = caseKey;
        final boolean contractError =
                "app.contact.case.forecast.error".equals(caseKey);
        final String message;
        if (contractError) {
            message = resources.getString(R.string.feature_ahc__contact_form_kwhapp_technick_topic);
        } else {
            message = resources.getString(R.string.feature_ahc__contact_form_counters_topic);
        }
        view.showNotice(message, contractError);
    }

    @Override
    public void openEmail(final String option) {
        // blockingGet waits for the contract number on the calling thread.
        final Optional<String> contractId =
                contractRepository.getActiveContractNumber().blockingGet();
        // Without a non-empty contract number, nothing is stored and nothing is shown.
        if (contractId.isPresent() && !contractId.get().isEmpty()) {
            final String message;
            // Example: with caseKey "app.contact.case.no.meter" and a contract number present, the
            // option is saved via setAddress and awaited. It is then formatted into the
            // without-meter description before the dialog opens.
            if ("app.contact.case.no.meter".equals(caseKey)) {
                contractRepository.setAddress(contractId.get(), option).blockingAwait();
                message = String
                        .format(resources.getString(R.string.contract_without_meter_feedback_contact_description), option);
            } else if ("app.contact.case.forecast.error".equals(caseKey)) {
                contractRepository.setLocale(contractId.get(), option).blockingAwait();
                message = String
                        .format(resources.getString(R.string.forecast_error_feedback_contact_description), option);
            } else {
                // Any other case key shows the option as a query and skips both storing and the
                // dialog.
                view.showQuery(option);
                return;
            }
            final String title =
                    resources.getString(R.string.general_direct_contact_case_title);
            view.showDialog(title, message, REQUEST_CODE_INFO);
        }
    }
}
