/*
 * Drives several unrelated pieces of an Android app through four Object slots (primary, secondary,
 * view, extra), whose contents are fixed by whichever constructor built the instance. Each method
 * casts these slots back to the types one particular constructor stored, so a method works only on
 * an instance built by the matching constructor; any other instance gives a ClassCastException or
 * a null slot. The status card for a process state is rendered through updateState, which
 * refreshes the state once and then runs every setter on it. Conversation sync runs
 * mergeConversations, which matches fetched conversations to stored ones and hands both groups to
 * saveConversations. The other groups are a meter-reading prompt, bank-account linking, a per-user
 * controller cache, onboarding consumption input, reminder settings, pooled lists with a
 * dependency sort, and a lazily created singleton of constraint trackers.
 */
package weldeno;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;

import android.view.View;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.fragment.app.Fragment;

import com.helpshift.common.HSBlockReason;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.dto.IssueState;
import com.helpshift.conversation.states.ConversationCSATState;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.reminder.ReminderContract$FREQUENCY;
import de.zalnolor.incontrol.application.reminder.ReminderSetFragment;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingConsumptionFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode;

import conversation.ConversationManager;
import inbox.MessageBatch;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Period;
import org.threeten.bp.temporal.ChronoUnit;

import app.resources.StringProvider;

import app.storage.TaggedWrapper;

import app.navigation3.FlowNavigator;

import app.presentation.ConsumptionView;
import app.presentation.WizardView;

import app.submission.UserSubmittedData;

import app.meterreading.DateFormats;
import app.meterreading.ReadingUtils;

import app.repository.UserSettingsRepository;

import app.links.UrlGenerator;

import app.reminder.ReminderActions;
import app.reminder.ReminderScheduler;
import reminders.ReminderSetView;

import app.merge.UiRunnable;


import app.time2.CredentialStore;

import app.cysario.SentimentHandler;
import app.cysario.QuatatoUserResponseData;
import app.cysario.TrackingService;

import tracking.lifecycle.ActiveConversationController;

import dalmezo.DalmeZoView;
import dalmezo.DalmeZoActionClickListener;

import x7.ChecksumProvider;
import database.ConversationStorage;
import x7.DownloaderProvider;

import items.ConversationItem;
import items.ItemRegistry;

import conversation.Conversation;

import account.AnalyticsSendRequest;
import account.ConversationKeyProvider;

import campaign.CampaignApi;

import session.ConversationSession;

import androidx.collection.SimpleArrayMap;

import androidx.core.util.Pools;

import results.CrashlyticsController;

import compat.ColorCompat;

import conversations.ConversationUtil;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;


public class DalmeZoPresenter {
    /**
     * Shared instance created on the first getInstance call and returned unchanged afterwards,
     * whatever arguments later calls pass.
     */
    public static DalmeZoPresenter instance;
    /**
     * The four slots are typed Object; each constructor puts its own dependencies into them, and
     * each method casts them back to the types that constructor stored.
     */
    public Object primary;
    public Object secondary;
    public Object view;
    public Object extra;

    /**
     * Meter-reading prompt setup: the preference store and date helper feed
     * shouldShowMeterReadingDialog, while the navigator and string provider feed
     * showMeterReadingsUpdateDialog.
     */
    public DalmeZoPresenter(SharedPreference first, DateTimeHelper second, FlowNavigator third, StringProvider fourth) {
        this.primary = first;
        this.secondary = second;
        this.view = third;
        this.extra = fourth;
    }

    /**
     * Synchronized so two threads racing on the first call cannot both build trackers; only the
     * first call's context and executor are used, and later arguments are ignored.
     */
    public static synchronized DalmeZoPresenter getInstance(Context context, TaskExecutor synchronizer) {
        if (DalmeZoPresenter.instance == null) {
            DalmeZoPresenter.instance = new DalmeZoPresenter(context, synchronizer);
        }
        return DalmeZoPresenter.instance;
    }

    /**
     * Builds one line for each submitted field that is non-empty, in the order previous supplier,
     * malo id, meter number, customer id, each line ending in a newline. The up-to-date note is
     * appended last, with no trailing newline. With only a supplier and a meter number present,
     * the body has three lines: supplier, meter, note. Strings come from the secondary slot and
     * output goes to the view slot, as set by the DalmeZoView constructor, whose view must be a
     * DalmeZoFragment.
     */
    public void showSubmittedDetails(DalmeZoState state, UserSubmittedData data) {
        StringBuilder body = new StringBuilder();
        StringProvider stringProvider = (StringProvider) this.secondary;
        boolean hasProvider = !TextUtils.isEmpty(data.getPreviousSupplierName());
        if (hasProvider) {
            body.append(stringProvider.getFormattedString(R.string.welcome_monitor_provider_submitted, data.getPreviousSupplierName()));
            body.append("\n");
        }
        if (!TextUtils.isEmpty(data.getMaloId())) {
            body.append(((StringProvider) this.secondary).getFormattedString(R.string.welcome_monitor_malo_id_submitted, data.getMaloId()));
            body.append("\n");
        }
        if (!TextUtils.isEmpty(data.getMeterNumber())) {
            body.append(((StringProvider) this.secondary).getFormattedString(R.string.welcome_monitor_meter_submitted, data.getMeterNumber()));
            body.append("\n");
        }
        if (!TextUtils.isEmpty(data.getCustomerId())) {
            body.append(((StringProvider) this.secondary).getFormattedString(R.string.welcome_monitor_customer_number_submitted, data.getCustomerId()));
            body.append("\n");
        }
        body.append(((StringProvider) this.secondary).getFormattedString(R.string.welcome_monitor_up_to_date_info));
        ((DalmeZoFragment) this.view).showStatus(body.toString());
    }

    /**
     * Opens the dialog through the navigator in the view slot, with the title, message and both
     * button labels read from the string provider in the extra slot; the constant 10012 is passed
     * along unchanged to openAddress.
     */
    public void showMeterReadingsUpdateDialog(Fragment parentFragment) {
        ((FlowNavigator) this.view).openAddress(parentFragment, ((StringProvider) this.extra).getString(R.string.dialog_title_meter_readings_update_advisable), ((StringProvider) this.extra).getString(R.string.dialog_message_meter_readings_update_advisable), ((StringProvider) this.extra).getString(R.string.primary_button_label_meter_readings_update_advisable), ((StringProvider) this.extra).getString(R.string.secondary_button_label_meter_readings_update_advisable), 10012);
    }

    /**
     * Chooses the caption for a state without submitted data. The process state
     * VorversorgerKuendigungFehlerhaft shows the fixed error description first, even though
     * isProcessPending also counts it as pending.
     */
    public void setErrorDescription(DalmeZoState state) {
        String message;
        if (state.getProcessState().equals("VorversorgerKuendigungFehlerhaft")) {
            ((DalmeZoFragment) this.view).showStatus(((StringProvider) this.secondary).getString(R.string.welcome_monitor_error_case_description));
            return;
        }
        String statusDescription = state.getStatusDescription();
        boolean isProcessPending = this.isProcessPending(state);
        // States outside the three pending process states show the server's status description as
        // it is.
        if (!isProcessPending) {
            ((DalmeZoFragment) this.view).showStatus(statusDescription);
            return;
        }
        // Among pending states, only one combination reaches the multiple-missing message below:
        // provider missing and at least one of meter number or malo id missing. Meter missing with
        // provider present hides the caption. Meter and malo present with provider missing shows
        // the missing-provider label. When everything is present, nothing changes and the caption
        // stays as it was.
        if (!state.isMissingMeterNumber() && !state.isMissingMaloId() || !state.isMissingPreviousProvider()) {
            if (!state.isMissingMeterNumber() && !state.isMissingMaloId()) {
                if (state.isMissingPreviousProvider()) {
                    ((DalmeZoFragment) this.view).showStatus(((StringProvider) this.secondary).getFormattedString(R.string.welcome_monitor_missing_provider_id_label));
                }
            } else {
                ((DalmeZoFragment) this.view).captionText.setVisibility(View.GONE);
            }
            return;
        }
        message = ((StringProvider) this.secondary).getFormattedString(R.string.welcome_monitor_missing_multiple_label);
        ((DalmeZoFragment) this.view).showStatus(message);
    }

    /**
     * Switches the badge to the error image and the icon to the error circle; showSyncBadge does
     * the same with the sync badge and the warning circle. getDrawable with a null theme resolves
     * the drawable without theme attributes.
     */
    public void showErrorBadge() {
        DalmeZoFragment fragment = (DalmeZoFragment) this.view;
        fragment.badgeImage.setImageResource(R.drawable.welcome_monitor_badge_error);
        Resources resources = fragment.getResources();
        ThreadLocal<TypedValue> typedValues = ColorCompat.typedValueCache;
        Drawable drawable = resources.getDrawable(R.drawable.circle_error, null);
        fragment.binding.iconImage.setImageDrawable(drawable);
    }

    public void showSyncBadge() {
        DalmeZoFragment fragment = (DalmeZoFragment) this.view;
        fragment.badgeImage.setImageResource(R.drawable.welcome_monitor_badge_sync);
        Resources resources = fragment.getResources();
        ThreadLocal<TypedValue> typedValues = ColorCompat.typedValueCache;
        Drawable drawable = resources.getDrawable(R.drawable.circle_warning, null);
        fragment.binding.iconImage.setImageDrawable(drawable);
    }

    /**
     * Always shows the success badge first, then the headline. Zero days until delivery shows the
     * everything-is-fine title. Any other count, negative included, shows the counter layout with
     * the number and a plural unit chosen for it; for example, 5 sets the value to 5 and the
     * plural form for 5.
     */
    public void showPendingStatus(DalmeZoState state) {
        DalmeZoFragment fragment;
        ((DalmeZoFragment) this.view).showSuccessBadge();
        if (state.getDaysUntilDelivery() == 0) {
            fragment = (DalmeZoFragment) this.view;
            fragment.showTitle(fragment.getString(R.string.welcome_monitor_everything_is_fine));
        } else {
            int daysUntilDelivery = state.getDaysUntilDelivery();
            fragment = (DalmeZoFragment) this.view;
            fragment.titleText.setText(R.string.welcome_monitor_bubble_top);
            fragment.valueText.setText(String.valueOf(daysUntilDelivery));
            fragment.valueText.setVisibility(View.VISIBLE);
            fragment.unitText.setVisibility(View.VISIBLE);
            fragment.unitText.setText(fragment.getResources().getQuantityString(R.plurals.welcome_day_counter, daysUntilDelivery));
        }
    }

    /**
     * Legacy pending states only get the success badge; title and counter stay as the other
     * setters left them.
     */
    public void showPendingLegacyStatus() {
        ((DalmeZoFragment) this.view).showSuccessBadge();
    }

    /**
     * Submitted data takes precedence: once it is present, the caption lists it instead of
     * explaining what is missing.
     */
    public void updateDetails(DalmeZoState state, UserSubmittedData data) {
        if (data != null) {
            this.showSubmittedDetails(state, data);
        } else {
            this.setErrorDescription(state);
        }
    }

    /**
     * The title is the data-submitted text when data exists, otherwise the state's own status
     * text; updateStatusView runs later and can overwrite it for pending states.
     */
    public void setStatusText(DalmeZoState state, UserSubmittedData data) {
        DalmeZoFragment fragment;
        if (data != null) {
            fragment = (DalmeZoFragment) this.view;
            fragment.showTitle(((StringProvider) this.secondary).getString(R.string.welcome_monitor_bubble_data_submitted));
        } else {
            fragment = (DalmeZoFragment) this.view;
            fragment.showTitle(state.getStatusText());
        }
    }

    public void setStartDate(DalmeZoState state) {
        LocalDateTime startDate = state.getStartDate();
        DalmeZoFragment fragment = (DalmeZoFragment) this.view;
        fragment.dateView.setText(DateFormats.format(startDate));
    }

    /**
     * Shows the installment only when it is present and greater than zero, rounded to whole euros
     * with German formatting; 87.6 becomes "88 €" because %.0f rounds half up. Absent, zero or
     * negative values show "-- €" with the unknown label.
     */
    public void setInstallment(DalmeZoState state) {
        DalmeZoFragment fragment;
        double installmentAmount;
        boolean hasInstallmentValue = state.getInstallmentValue().isPresent();
        if (hasInstallmentValue) {
            installmentAmount = state.getInstallmentValue().get();
            if (installmentAmount > 0) {
                fragment = (DalmeZoFragment) this.view;
                installmentAmount = state.getInstallmentValue().get();
                fragment.footerValueView.setText(String.format(Locale.GERMAN, "%.0f \u20ac", installmentAmount));
                fragment.footerUnitView.setText(R.string.welcome_monitor_installment_known);
                return;
            }
        }
        fragment = (DalmeZoFragment) this.view;
        fragment.footerValueView.setText("-- \u20ac");
        fragment.footerUnitView.setText(R.string.welcome_monitor_installment_unknown);
    }

    /**
     * The plus-product grid is shown only when both title and description are non-null and
     * non-empty; if either is missing, the whole grid is hidden rather than shown half filled.
     */
    public void setPlusProduct(DalmeZoState state) {
        DalmeZoFragment fragment;
        String title = state.getPlusProductTitle();
        if (title != null) {
            int titleLength = title.length();
            if (titleLength > 0) {
                // The same local variable is reused to hold the description for the second check.
                title = state.getPlusProductDescription();
                if (title != null) {
                    int descriptionLength = title.length();
                    if (descriptionLength > 0) {
                        title = state.getPlusProductTitle();
                        String description = state.getPlusProductDescription();
                        fragment = (DalmeZoFragment) this.view;
                        fragment.grid.setVisibility(View.VISIBLE);
                        fragment.footerTitle.setText(title);
                        fragment.infoView.setText(description);
                        ((DalmeZoFragment) this.view).iconView.setImageResource(R.drawable.icon_plus_product);
                        return;
                    }
                }
            }
        }
        ((DalmeZoFragment) this.view).grid.setVisibility(View.GONE);
    }

    /**
     * The button is hidden after data submission or when the state has no button text. Otherwise
     * it shows that text and gets a new DalmeZoActionClickListener bound to the fragment, which
     * replaces any earlier listener.
     */
    public void setButton(DalmeZoState state, UserSubmittedData data) {
        DalmeZoFragment fragment;
        if (data != null) {
            ((DalmeZoFragment) this.view).actionButton.setVisibility(View.GONE);
        } else {
            boolean buttonTextEmpty = TextUtils.isEmpty(state.getButtonText());
            if (buttonTextEmpty) {
                ((DalmeZoFragment) this.view).actionButton.setVisibility(View.GONE);
            } else {
                String buttonText = state.getButtonText();
                fragment = (DalmeZoFragment) this.view;
                fragment.actionButton.setVisibility(View.VISIBLE);
                fragment.actionButton.setText(buttonText);
                fragment.actionButton.setOnClickListener(new DalmeZoActionClickListener(fragment));
            }
        }
    }

    /**
     * Follows the same rule as the button: submitted data shows the fixed data-submitted title;
     * otherwise the state's status title is shown, or the line is hidden when that title is empty.
     */
    public void setStatusTitle(DalmeZoState state, UserSubmittedData data) {
        DalmeZoFragment fragment;
        if (data != null) {
            String title = ((StringProvider) this.secondary).getString(R.string.welcome_monitor_data_submitted_title);
            fragment = (DalmeZoFragment) this.view;
            fragment.descriptionText.setVisibility(View.VISIBLE);
            fragment.descriptionText.setText(title);
        } else {
            boolean titleEmpty = TextUtils.isEmpty(state.getStatusTitle());
            if (titleEmpty) {
                ((DalmeZoFragment) this.view).descriptionText.setVisibility(View.GONE);
            } else {
                String statusTitle = state.getStatusTitle();
                fragment = (DalmeZoFragment) this.view;
                fragment.descriptionText.setVisibility(View.VISIBLE);
                fragment.descriptionText.setText(statusTitle);
            }
        }
    }

    /**
     * Picks the badge. Submitted data always shows the sync badge. Error states show the sync
     * badge when isReadyForSubmission holds and the error badge otherwise. Any other status, such
     * as STATUS_OK, leaves the badge untouched.
     */
    public void updateStatusView(DalmeZoState state, UserSubmittedData data) {
        if (data != null) {
            this.showSyncBadge();
        } else if (state.getStatus() == DalmeZoStatusCode.STATUS_PENDING) {
            this.showPendingStatus(state);
        } else if (state.getStatus() == DalmeZoStatusCode.STATUS_PENDING_LEGACY) {
            this.showPendingLegacyStatus();
        } else if (state.getStatus() == DalmeZoStatusCode.STATUS_ERROR) {
            boolean isReady = this.isReadyForSubmission(state);
            if (isReady) {
                this.showSyncBadge();
            } else {
                this.showErrorBadge();
            }
        }
    }

    /**
     * Decides whether to show the meter-reading update dialog, based on the stored time it was
     * last shown. A stored 0 means never shown and returns true at once. Otherwise both values are
     * compared as calendar dates: shown 31 days before today gives true, 30 days gives false.
     * Nothing here updates the stored time, so the answer stays true until something else saves a
     * newer one.
     */
    public boolean shouldShowMeterReadingDialog() {
        Long lastPromptTime = ((SharedPreference) this.primary).getPreference(SharedPreference.METER_READING_OUTDATED_DIALOG_SHOWN);
        long lastPromptTimeLong = lastPromptTime;
        boolean show = lastPromptTimeLong == 0L;
        if (show) {
            return true;
        }
        LocalDate lastPromptDate = ((DateTimeHelper) this.secondary).toLocalDate(lastPromptTime);
        LocalDate todayDate = ((DateTimeHelper) this.secondary).getToday();
        Period zero = Period.ZERO;
        Period daysAgo = lastPromptDate.until(todayDate);

        // DAYS.between counts whole days from the first date to the second, so a stored date after
        // today gives a negative count and false.
        long days = ChronoUnit.DAYS.between(lastPromptDate, todayDate);
        boolean older = days > 30;
        return older;
    }

    /**
     * Fetches the latest pending state for the same order id and waits for it through blockingGet,
     * blocking the calling thread. The fetched state replaces the given one only if it is present
     * and has the same process state. A changed process state or an empty result keeps the
     * caller's state, so this refresh never moves the card to another process step.
     */
    public DalmeZoState refreshState(DalmeZoState state) {
        String id = state.getOrderId();
        Optional<DalmeZoState> updatedState = (Optional) ((CampaignApi) this.primary).getPendingState(id).blockingGet();
        boolean isPresent = updatedState.isPresent();

        if (isPresent) {
            DalmeZoState updated = updatedState.get();
            if (updated.getProcessState().equals(state.getProcessState())) {
                return updated;
            }
        }
        return state;
    }

    /**
     * Ready means pending, with meter number, previous provider and customer id all present; the
     * malo id is not part of this check.
     */
    public boolean isReadyForSubmission(DalmeZoState state) {
        return this.isProcessPending(state) && !state.isMissingMeterNumber() && !state.isMissingPreviousProvider() && !state.isMissingCustomerId();
    }

    /**
     * Exactly these three process states count as pending; getProcessState must not return null,
     * because equals is called on it.
     */
    public boolean isProcessPending(DalmeZoState state) {
        return state.getProcessState().equals("Datennachbearbeitung") || state.getProcessState().equals("AnmeldungNetzbetreiberFehlerhaft") || state.getProcessState().equals("VorversorgerKuendigungFehlerhaft");
    }

    /**
     * Null response data counts as no campaign.
     */
    public boolean isDirectDebitCampaign(QuatatoUserResponseData data) {
        return data != null && data.getNextBestActionType() == NextBestActionType.DirectDebitCampaign;
    }

    /**
     * Item-list setup: the registry goes into the secondary slot, and toItemArray reads the list
     * of initial capacity 16 created in the primary slot.
     */
    public DalmeZoPresenter(ItemRegistry registry) {
        this.secondary = registry;
        this.primary = new ArrayList<>(16);
    }

    /**
     * Reads the active contract number through blockingGet from the repository in the secondary
     * slot. Only a present, non-empty number opens a view intent on the bank-account URL built
     * from it, followed by the tap tracking event; otherwise nothing is opened or tracked.
     * startActivity throws ActivityNotFoundException when no app can handle the intent, and the
     * tracking call is then skipped.
     */
    public void openBankAccount(Context context) {
        Optional<String> activeContractNumber = (Optional) ((UserSettingsRepository) this.secondary).getActiveContractNumber().blockingGet();
        if (activeContractNumber.isPresent() && !activeContractNumber.get().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(((UrlGenerator) this.extra).createBankAccountUrl(activeContractNumber.get())));
            context.startActivity(intent);
            ((TrackingService) this.primary).trackFirebaseScreen(KwhappFirebaseEvent.DirectDebitTeaser_setBankAccount_tap, null);
        }
    }

    /**
     * Entry point for rendering the status card. The state is stored in the extra slot before the
     * null check, so a null or STATUS_OK state replaces the stored one while leaving the view
     * untouched. Otherwise the state is refreshed once, and every setter below reads that same
     * refreshed state from the extra slot.
     */
    public void updateState(DalmeZoState state, UserSubmittedData data) {
        this.extra = state;
        boolean hasState = state != null;
        if (hasState && ((DalmeZoState) this.extra).getStatus() != DalmeZoStatusCode.STATUS_OK) {
            this.extra = this.refreshState(state);
            this.setStatusText((DalmeZoState) this.extra, data);
            this.setStatusTitle((DalmeZoState) this.extra, data);
            this.setStartDate((DalmeZoState) this.extra);
            this.setInstallment((DalmeZoState) this.extra);
            this.setPlusProduct((DalmeZoState) this.extra);
            // Runs after setStatusText, so for pending states the title set here wins; for
            // example, zero days until delivery replaces the status text with the
            // everything-is-fine title.
            this.updateStatusView((DalmeZoState) this.extra, data);
            this.updateDetails((DalmeZoState) this.extra, data);
            this.setButton((DalmeZoState) this.extra, data);
        }
    }

    /**
     * Persists a merge. The first set is written as updates to stored conversations, and the
     * second is inserted as new ones; both first get the current user's local id, so they are
     * saved under that user. Message changes come from the batch map, keyed by conversation local
     * id: newMessages are inserted and updatedMessages are updated. With an empty first set, no
     * messages are written at all, even if the batch map has entries.
     */
    public void saveConversations(Set<Conversation> setAllConversations, Set<Conversation> setErrorConversations, Map<Long, MessageBatch> batch) {
        Iterator<Conversation> paramsIterator = setAllConversations.iterator();
        while (paramsIterator.hasNext()) {
            paramsIterator.next().userLocalId = ((AnalyticsSendRequest) this.view).localId;
        }
        Iterator<Conversation> errorParamsIterator = setErrorConversations.iterator();
        while (errorParamsIterator.hasNext()) {
            errorParamsIterator.next().userLocalId = ((AnalyticsSendRequest) this.view).localId;
        }
        ConversationStorage conversationDbStorage = ((DownloaderProvider) this.primary).getStorage();
        ArrayList conversationsList = new ArrayList<>(setAllConversations);
        // Conversations are updated before their messages are inserted.
        if (conversationsList.size() != 0) {
            conversationDbStorage.dao.updateConversations(conversationsList);
            ArrayList<MessageDM> messageDMS = new ArrayList<>();
            ArrayList<MessageDM> userAttachmentMessages = new ArrayList<>();
            for (Conversation conversation : (ArrayList<Conversation>) conversationsList) {
                // Conversations without a batch entry contribute no message changes.
                if (batch.containsKey(conversation.localId)) {
                    MessageBatch messageBatch = batch.get(conversation.localId);
                    messageDMS.addAll(messageBatch.newMessages);
                    userAttachmentMessages.addAll(messageBatch.updatedMessages);
                }
            }
            // The returned values list is read by position, so it must hold one id for each
            // message in messageDMS, in the same order.
            CrashlyticsController crashlyticsController = conversationDbStorage.dao.insertMessages(messageDMS);
            // store the generated ids on the inserted messages, -1 marks a failed insert
            for (int i = 0; i < messageDMS.size(); i++) {
                long localId = (Long) ((List) crashlyticsController.values).get(i);
                if (localId != -1L) {
                    messageDMS.get(i).h = localId;
                }
            }
            conversationDbStorage.dao.updateMessages(userAttachmentMessages);
        }
        ((DownloaderProvider) this.primary).getStorage().insertConversations(new ArrayList<>(setErrorConversations));
    }

    /**
     * Conversation-merge setup for mergeConversations and saveConversations; those methods also
     * cast the primary object to DownloaderProvider, so it must implement both types.
     */
    public DalmeZoPresenter(ChecksumProvider checksumProvider, ConversationSession session, AnalyticsSendRequest user, ConversationManager conversationManager) {
        this.primary = checksumProvider;
        this.secondary = session;
        this.view = user;
        this.extra = conversationManager;
    }

    /**
     * Merges a freshly fetched conversation list into local storage for the user in the view slot;
     * input that CredentialStore.isEmpty reports as empty returns at once. Each fetched
     * conversation is matched to a stored one, first by server id and then by pre-conversation
     * server id. Matches are updated in place and collected for update, and the rest become new
     * conversations for insert. Both groups go to saveConversations at the end.
     */
    public void mergeConversations(List<Conversation> refreshedConversationList) {
        if (CredentialStore.isEmpty(refreshedConversationList)) {
            return;
        }
        HashSet<Conversation> errorConversationSet = new HashSet<>();
        HashMap<Long, MessageBatch> errorConversationMessagesMap = new HashMap<>();
        Set newConversationSet = new HashSet<>();
        // Sorting happens before matching and folding, so which duplicate counts as the later one
        // below depends on the order ConversationUtil produces.
        if (refreshedConversationList.size() > 1) {
            ConversationUtil.sortConversations(refreshedConversationList);
        }
        // Reads the stored conversations of the same user whose local id is stamped on every
        // fetched conversation below.
        List dbConversationList = (List) ((DownloaderProvider) this.primary).getStorage().readConversations(((AnalyticsSendRequest) this.view).localId).result;
        ArrayList newConversationList = new ArrayList<>();
        HashMap refreshedConversationIdMap = new HashMap();
        HashMap refreshedMessageIdMap = new HashMap();
        // Builds two lookup maps from the stored conversations. A conversation enters the
        // server-id map when a_2.k on its server id is false, and only otherwise may it enter the
        // pre-conversation map, so each stored conversation is reachable through at most one map.
        // For duplicate keys, the conversation read last wins.
        for (Conversation conversation : (List<Conversation>) dbConversationList) {
            if (!com.helpshift.util.a_2.k(conversation.serverId)) {
                refreshedConversationIdMap.put(conversation.serverId, conversation);
                continue;
            }
            if (!com.helpshift.util.a_2.k(conversation.preConversationServerId)) {
                refreshedMessageIdMap.put(conversation.preConversationServerId, conversation);
            }
        }
        for (Conversation refreshedConversation : refreshedConversationList) {
            String refreshedConversationId = refreshedConversation.serverId;
            String refreshedMessageId = refreshedConversation.preConversationServerId;
            Conversation dbConversation = null;
            refreshedConversation.userLocalId = ((AnalyticsSendRequest) this.view).localId;
            // Matching by server id wins over matching by pre-conversation id.
            if (refreshedConversationIdMap.containsKey(refreshedConversationId)) {
                dbConversation = (Conversation) refreshedConversationIdMap.get(refreshedConversationId);
            } else if (refreshedMessageIdMap.containsKey(refreshedMessageId)) {
                dbConversation = (Conversation) refreshedMessageIdMap.get(refreshedMessageId);
            }
            if (dbConversation != null) {
                dbConversation.userLocalId = ((AnalyticsSendRequest) this.view).localId;
                MessageBatch tempMessageBatch;
                // Fetched conversations that match the same stored one share one batch, so
                // messages from both accumulate instead of the second batch replacing the first.
                if (errorConversationMessagesMap.containsKey(dbConversation.localId)) {
                    tempMessageBatch = errorConversationMessagesMap.get(dbConversation.localId);
                } else {
                    tempMessageBatch = new MessageBatch();
                }
                // When both sides are in pre-issue mode, the stored record takes over the fetched
                // metadata and state.
                if (refreshedConversation.isInPreIssueMode()) {
                    if (dbConversation.isInPreIssueMode()) {
                        ConversationManager manager = (ConversationManager) this.extra;
                        IssueState lastStateRefreshed = refreshedConversation.state;
                        // A requested resolution is accepted on the spot here;
                        // COMPLETED_ISSUE_CREATED keeps its state, and any other state is copied
                        // as fetched.
                        switch (lastStateRefreshed) {
                            case RESOLUTION_REQUESTED:
                                lastStateRefreshed = IssueState.RESOLUTION_ACCEPTED;
                                break;
                            case COMPLETED_ISSUE_CREATED:
                                lastStateRefreshed = IssueState.COMPLETED_ISSUE_CREATED;
                                dbConversation.serverId = refreshedConversation.serverId;
                                break;
                            default:
                                break;
                        }
                        String refreshedFullPrivacyToken = refreshedConversation.fullPrivacyToken;
                        // A null fetched token keeps the stored token instead of erasing it.
                        if (refreshedFullPrivacyToken != null) {
                            dbConversation.fullPrivacyToken = refreshedFullPrivacyToken;
                        }
                        dbConversation.preConversationServerId = refreshedConversation.preConversationServerId;
                        dbConversation.serverId = refreshedConversation.serverId;
                        dbConversation.title = refreshedConversation.title;
                        dbConversation.publishId = refreshedConversation.publishId;
                        dbConversation.createdAt = refreshedConversation.createdAt;
                        dbConversation.updatedAt = refreshedConversation.updatedAt;
                        dbConversation.epochCreatedAtTime = refreshedConversation.epochCreatedAtTime;
                        dbConversation.issueType = refreshedConversation.issueType;
                        dbConversation.state = lastStateRefreshed;
                        manager.mergeMessages(dbConversation, false, refreshedConversation.messages, tempMessageBatch);
                    } else if (!CredentialStore.isEmpty(refreshedConversation.messages)) {
                        ((ConversationManager) this.extra).mergeMessages(dbConversation, false, refreshedConversation.messages, tempMessageBatch);
                    }
                } else {
                    // Fetched as a full issue: this branch copies more fields than the pre-issue
                    // one, including auto-accept, agent-name display and conversation type.
                    ConversationManager manager = (ConversationManager) this.extra;
                    IssueState lastStateRefreshed = refreshedConversation.state;
                    IssueState dbState = dbConversation.state;
                    switch (lastStateRefreshed) {
                        case RESOLUTION_REQUESTED: {
                            // a resolution already answered locally keeps its local state
                            IssueState localState = dbConversation.state;
                            if (localState != IssueState.RESOLUTION_ACCEPTED && localState != IssueState.RESOLUTION_REJECTED
                                    && localState != IssueState.RESOLUTION_EXPIRED) {
                                break;
                            }
                            lastStateRefreshed = dbState;
                            break;
                        }
                        default:
                            break;
                    }
                    String refreshedFullPrivacyToken = refreshedConversation.fullPrivacyToken;
                    if (refreshedFullPrivacyToken != null) {
                        dbConversation.fullPrivacyToken = refreshedFullPrivacyToken;
                    }
                    dbConversation.serverId = refreshedConversation.serverId;
                    dbConversation.preConversationServerId = refreshedConversation.preConversationServerId;
                    dbConversation.title = refreshedConversation.title;
                    dbConversation.publishId = refreshedConversation.publishId;
                    dbConversation.createdAt = refreshedConversation.createdAt;
                    dbConversation.updatedAt = refreshedConversation.updatedAt;
                    dbConversation.epochCreatedAtTime = refreshedConversation.epochCreatedAtTime;
                    dbConversation.autoAcceptResolution = refreshedConversation.autoAcceptResolution;
                    dbConversation.showAgentName = refreshedConversation.showAgentName;
                    dbConversation.conversationType = refreshedConversation.conversationType;
                    dbConversation.issueType = refreshedConversation.issueType;
                    dbConversation.state = lastStateRefreshed;
                    // CSAT: a synced submission from the server always wins. Otherwise a rating
                    // that ConversationUtil.isCsatExpired reports as expired becomes EXPIRED, and
                    // anything else keeps the stored CSAT state.
                    ConversationCSATState refreshedCsatState = refreshedConversation.csatState;
                    if (refreshedCsatState == ConversationCSATState.SUBMITTED_SYNCED) {
                        dbConversation.csatState = refreshedCsatState;
                    } else if (ConversationUtil.isCsatExpired(manager.platform, dbConversation)) {
                        dbConversation.csatState = ConversationCSATState.EXPIRED;
                    }
                    manager.mergeMessages(dbConversation, false, refreshedConversation.messages, tempMessageBatch);
                }
                // Matched conversations go into the update set; the set holds one entry even when
                // several fetched conversations matched the same stored object.
                errorConversationSet.add(dbConversation);
                errorConversationMessagesMap.put(dbConversation.localId, tempMessageBatch);
                continue;
            }
            // Unmatched conversations are new. Pre-issue ones get the current time as last
            // modified, and a requested resolution becomes accepted.
            if (refreshedConversation.isInPreIssueMode()) {
                refreshedConversation.lastModifiedTime = System.currentTimeMillis();
                if (refreshedConversation.state == IssueState.RESOLUTION_REQUESTED) {
                    refreshedConversation.state = IssueState.RESOLUTION_ACCEPTED;
                }
            }
            // The closed states are read after the pre-issue conversion, so a pre-issue
            // conversation arriving with RESOLUTION_REQUESTED ends up closed as accepted.
            IssueState refreshedState = refreshedConversation.state;
            if (refreshedState == IssueState.RESOLUTION_ACCEPTED || refreshedState == IssueState.RESOLUTION_REJECTED
                    || refreshedState == IssueState.REJECTED || refreshedState == IssueState.ARCHIVED) {
                refreshedConversation.isClosed = true;
            }
            // A full issue with auto-accept on and a requested resolution is closed and accepted
            // right away; without auto-accept it stays open with the request pending.
            if (refreshedState != null && refreshedConversation.autoAcceptResolution && refreshedState == IssueState.RESOLUTION_REQUESTED) {
                refreshedConversation.isClosed = true;
                refreshedConversation.state = IssueState.RESOLUTION_ACCEPTED;
            }
            newConversationList.add(refreshedConversation);
        }
        // Zero or one new conversation needs no folding.
        if (newConversationList.size() <= 1) {
            newConversationSet.addAll(newConversationList);
            this.saveConversations(errorConversationSet, newConversationSet, errorConversationMessagesMap);
            return;
        }
        // fold new conversations that share both ids into the later one
        ArrayList snapshot = new ArrayList<>(newConversationList);
        // The loop walks a snapshot from the end, so the later entry absorbs the earlier one's
        // messages, and the earlier one is dropped from the snapshot. Every earlier match is
        // folded into it.
        for (int i = snapshot.size() - 1; i >= 0; i--) {
            Conversation conversation = (Conversation) snapshot.get(i);
            if (conversation != null && !conversation.isInPreIssueMode()) {
                for (int j = i - 1; j >= 0; j--) {
                    Conversation earlierConversation = (Conversation) snapshot.get(j);
                    // A pair is folded only when a_2.k on the later conversation's
                    // pre-conversation id is false and both ids are equal; later entries in
                    // pre-issue mode never absorb anything.
                    if (earlierConversation != null && !com.helpshift.util.a_2.k(conversation.preConversationServerId)
                            && conversation.preConversationServerId.equals(earlierConversation.preConversationServerId)
                            && conversation.serverId.equals(earlierConversation.serverId)) {
                        conversation.messages.addAll(earlierConversation.messages);
                        snapshot.set(j, null);
                    }
                }
            }
        }
        // Drops the folded entries before handing the remaining conversations over for insert.
        snapshot.removeAll(Collections.singleton(null));
        newConversationSet.addAll(snapshot);
        this.saveConversations(errorConversationSet, newConversationSet, errorConversationMessagesMap);
    }

    /**
     * Controller-cache setup: the extra slot starts as an empty map from user local id to
     * controller, used by getActiveController and findController.
     */
    public DalmeZoPresenter(ChecksumProvider checksumProvider, ConversationSession session, ConversationKeyProvider keyProvider) {
        this.extra = new HashMap<>();
        this.primary = checksumProvider;
        this.secondary = session;
        this.view = keyProvider;
    }

    /**
     * Copies the list in the primary slot into a typed array; an empty list yields a zero-length
     * array.
     */
    public ConversationItem[] toItemArray() {
        return (ConversationItem[]) ((List) this.primary).toArray(new ConversationItem[0]);
    }

    /**
     * Returns the controller for the active user, creating and initializing one when none is
     * cached. The map is cleared before the new controller is stored, so it holds at most the
     * current user's controller, and switching users drops the previous one. initialize runs
     * before the map is touched, so if it throws, the old entry survives. Any exception is logged,
     * the session is blocked with FETCH_ACTIVE_USER_ERROR and null is returned.
     */
    public synchronized ActiveConversationController getActiveController() {
        ActiveConversationController activeController = null;
        try {
            AnalyticsSendRequest user = ((ConversationKeyProvider) this.view).getActiveUser();
            activeController = (ActiveConversationController) ((Map) this.extra).get(user.localId);
            if (activeController == null) {
                activeController = this.createController(user);
                activeController.initialize();
                ((Map) this.extra).clear();
                ((Map) this.extra).put(user.localId, activeController);
            }
        } catch (Exception e) {
            CredentialStore.logError("ConvInboxManagerDM", "Exception while setting up active conversation controller", e);
            activeController = null;
            ((ConversationSession) this.secondary).blockReason = HSBlockReason.FETCH_ACTIVE_USER_ERROR;
        }
        return activeController;
    }

    /**
     * Empties a list and returns it to the pool in the primary slot, so getPendingList hands out
     * empty lists. SimplePool.release throws IllegalStateException when the same list is already
     * pooled, and drops it without error when the pool is full.
     */
    public void clearAndSave(ArrayList list) {
        list.clear();
        ((Pools.SimplePool) this.primary).release(list);
    }

    /**
     * Handles new consumption text. Valid text is saved and turned into a rating: one plus the
     * index of the last threshold the value reaches, or 0 when it reaches none. With thresholds
     * {1000, 2000, 3000}, input 2500 gives 2, 3000 gives 3 and 999 gives 0. Text that fails
     * ReadingUtils.isNonNegativeInteger clears the stored consumption and persons instead.
     */
    public void onConsumptionChanged(String consumption) {
        boolean validConsumption = ReadingUtils.isNonNegativeInteger(consumption);
        if (validConsumption) {
            int rating = Integer.parseInt(consumption);
            ((SharedPreference) ((TaggedWrapper) this.extra).delegate).savePreference(SharedPreference.ONBOARDING_CONSUMPTION, (long) rating);
            int i = 0;
            int limit = 0;
            while (true) {
                int[] thresholds = (int[]) this.view;
                if (i >= thresholds.length) {
                    break;
                }
                if (rating >= thresholds[i]) {
                    limit = i + 1;
                }
                i++;
            }
            ((SyviVoOnboardingConsumptionFragment) (ConsumptionView) this.secondary).enableSubmit();
            ((SyviVoOnboardingConsumptionFragment) (ConsumptionView) this.secondary).setConsumptionRating(limit);
            return;
        }
        ((TaggedWrapper) this.extra).clearConsumptionAndPersons();
    }

    /**
     * Four-container setup: the three lists and the map are stored by reference, exactly as
     * passed.
     */
    public DalmeZoPresenter(List conversationList1, List conversationList2, List conversationList3, Map conversationKeyProviderMap) {
        this.primary = conversationList1;
        this.secondary = conversationList2;
        this.view = conversationList3;
        this.extra = conversationKeyProviderMap;
    }

    /**
     * Registers a node with a null dependency list if it is unknown; an already registered node
     * keeps its list, so a second call changes nothing.
     */
    public void addNode(Object node) {
        if (((SimpleArrayMap) this.secondary).indexOfKey(node) < 0) {
            ((SimpleArrayMap) this.secondary).put(node, null);
        }
    }

    /**
     * Unlike getActiveController, a cache miss here creates a controller that is neither
     * initialized nor cached, so each miss returns a new instance; a null user returns null.
     */
    public synchronized ActiveConversationController findController(AnalyticsSendRequest user) {
        if (user == null) {
            return null;
        }
        ActiveConversationController activeController = (ActiveConversationController) ((Map) this.extra).get(user.localId);
        return activeController == null ? this.createController(user) : activeController;
    }

    /**
     * Depth-first topological order: every node's dependencies are appended to chunksList before
     * the node itself. allActiveNodes holds the nodes on the current path, so meeting one of them
     * again means a cycle. A depending on B and B on C gives [C, B, A]; A depending on B and B on
     * A throws.
     */
    public void visitTopologically(Object head, ArrayList chunksList, HashSet allActiveNodes) {
        // Nodes already emitted are skipped, which keeps a node shared by two parents from being
        // listed twice; contains scans the list linearly.
        boolean nodeAlreadyVisited = chunksList.contains(head);
        if (nodeAlreadyVisited) {
            return;
        }

        boolean nodeAlreadyInVisitedNodes = allActiveNodes.contains(head);
        if (nodeAlreadyInVisitedNodes) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        allActiveNodes.add(head);
        ArrayList trustedNodes = (ArrayList) ((SimpleArrayMap) this.secondary).getOrDefault(head, null);
        if (trustedNodes != null) {
            int countTrustedNodes = trustedNodes.size();
            for (int i = 0; i < countTrustedNodes; i++) {
                this.visitTopologically(trustedNodes.get(i), chunksList, allActiveNodes);
            }
        }
        // Taking the node off the path before appending it lets other branches reach it again
        // without a false cycle report.
        allActiveNodes.remove(head);
        chunksList.add(head);
    }

    /**
     * Builds a controller from the checksum provider and session stored by the controller-cache
     * constructor.
     */
    public ActiveConversationController createController(AnalyticsSendRequest user) {
        return new ActiveConversationController((ChecksumProvider) this.primary, (ConversationSession) this.secondary, user);
    }

    /**
     * Status-card setup used by updateState and its setters; the extra slot stays null until
     * updateState stores a state.
     */
    public DalmeZoPresenter(DalmeZoView dalmeZoView, CampaignApi campaignApi, StringProvider stringProvider) {
        this.view = dalmeZoView;
        this.primary = campaignApi;
        this.secondary = stringProvider;
    }

    /**
     * Takes a list from the pool, or creates a new empty one when the pool has none.
     */
    public ArrayList getPendingList() {
        ArrayList arrayList = (ArrayList) ((Pools.SimplePool) this.primary).acquire();
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    /**
     * Builds the four constraint trackers on the application context, which lives as long as the
     * process, rather than on the given context, since getInstance keeps the result for the
     * singleton's whole life.
     */
    public DalmeZoPresenter(Context context, TaskExecutor synchronizer) {
        Context applicationContext = context.getApplicationContext();
        this.primary = new BatteryChargingTracker(applicationContext, synchronizer);
        this.secondary = new BatteryNotLowTracker(applicationContext, synchronizer);
        this.view = new NetworkStateTracker(applicationContext, synchronizer);
        this.extra = new StorageNotLowTracker(applicationContext, synchronizer);
    }

    /**
     * Onboarding consumption step. All fields are assigned before any call, so
     * onConsumptionChanged below can read them. A saved person count above zero sets the rating
     * first. A saved consumption then recalculates the rating from the thresholds, overriding
     * that, and fills the input field with the value.
     */
    public DalmeZoPresenter(WizardView wizard, ConsumptionView onBoarding, TaggedWrapper sharedPrefs, int[] goal) {
        this.secondary = onBoarding;
        this.primary = wizard;
        this.extra = sharedPrefs;
        this.view = goal;
        CommonContract.WizardStep step = CommonContract.WizardStep.CONSUMPTION;
        wizard.onStepShown(step);
        wizard.onStepChanged(step);
        int numberOfPeople = ((SharedPreference) sharedPrefs.delegate).isDefined(SharedPreference.ONBOARDING_PERSONS)
                ? ((SharedPreference) sharedPrefs.delegate).getPreference(SharedPreference.ONBOARDING_PERSONS).intValue() : 0;
        if (numberOfPeople > 0) {
            ((SyviVoOnboardingConsumptionFragment) (ConsumptionView) this.secondary).setConsumptionRating(numberOfPeople);
        }
        if (sharedPrefs.isConsumptionDefined()) {
            String consumptionString = String.valueOf(((SharedPreference) sharedPrefs.delegate).getPreference(SharedPreference.ONBOARDING_CONSUMPTION)
                    .intValue());
            this.onConsumptionChanged(consumptionString);
            ((SyviVoOnboardingConsumptionFragment) onBoarding).consumptionInput.setText(consumptionString);
        }
        // isConsumptionDefined is checked again after onConsumptionChanged, which may have cleared
        // the stored value.
        if (sharedPrefs.isConsumptionDefined()) {
            ((SyviVoOnboardingConsumptionFragment) onBoarding).enableSubmit();
        }
    }

    // the variant selects which set of containers this instance holds
    public DalmeZoPresenter(int variant) {
        // Variant 2 gives a pool of 10 lists, a node map, a list and a set for the graph helpers.
        // Variant 3 gives two ArrayMaps, a SparseArray and a LongSparseArray of capacity 10.
        // Variants 11 and 15 leave all four slots null. Every other value gives three pools of 256
        // and an array of 32 solver-variable slots, all initially null.
        if (variant != 2) {
            if (variant != 3) {
                if (variant != 11) {
                    if (variant != 15) {
                        this.primary = new Pools.SimplePool<>(256);
                        this.secondary = new Pools.SimplePool<>(256);
                        this.view = new Pools.SimplePool<>(256);
                        this.extra = new SolverVariable[32];
                        return;
                    }
                    return;
                }
                return;
            }
            this.primary = new androidx.collection.ArrayMap<>();
            this.secondary = new SparseArray<>();
            this.view = new androidx.collection.LongSparseArray<>(10);
            this.extra = new androidx.collection.ArrayMap<>();
            return;
        }
        this.primary = new Pools.SimplePool<>(10);
        this.secondary = new SimpleArrayMap<>();
        this.view = new ArrayList<>();
        this.extra = new HashSet<>();
    }

    /**
     * Reminder screen setup: a scheduler is built from the repository and reminder key, and its
     * frequency selects the spinner entry by enum ordinal, so the spinner's entries must follow
     * the enum's declaration order.
     */
    public DalmeZoPresenter(ReminderActions router, ReminderSetView reminderView, UserSettingsRepository repository, String reminderKey, TrackingService trackingService) {
        this.primary = router;
        this.secondary = reminderView;
        ReminderScheduler settings = new ReminderScheduler(repository, reminderKey);
        this.view = settings;
        this.extra = trackingService;
        ReminderContract$FREQUENCY frequency = settings.frequency;
        ReminderSetFragment fragment = (ReminderSetFragment) reminderView;
        fragment.frequencySpinner.setSelection(frequency.ordinal());
        int dayPosition = ((ReminderScheduler) this.view).dayOffset;
        // The day spinner update is posted to run 100 ms later through UiRunnable with the
        // scheduler's day offset, instead of being applied directly like the frequency.
        fragment.daySpinner.postDelayed(new UiRunnable(fragment, dayPosition), 100L);
    }

    /**
     * Bank-account setup used by openBankAccount: tracking service in primary, repository in
     * secondary, URL generator in extra.
     */
    public DalmeZoPresenter(TrackingService trackingService, UserSettingsRepository repository, SentimentHandler quatatoClient, UrlGenerator urlGenerator) {
        this.primary = trackingService;
        this.secondary = repository;
        this.view = quatatoClient;
        this.extra = urlGenerator;
    }
}
