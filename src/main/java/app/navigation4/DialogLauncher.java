/*
 * Opens the app's dialogs, nearly all by building an Intent for TransparentDialogActivity. The
 * integer "dialog_type" extra selects the dialog, and the other extras carry its texts, icons,
 * options and limits. Intents come from activityIntent or fragmentIntent and are started for a
 * result from either the activity or the fragment, so the answer returns to whichever one started
 * it. After each start, when an activity is at hand, overridePendingTransition(0, 0) turns off the
 * switch animation. Thin overrides delegate to the shared builders showInfoDialog,
 * showFragmentInfoDialog, showRequestDialog and openTariff, fixing an icon, bold text or request
 * code. Two methods show tracking-consent dialog fragments directly instead, and no state is kept
 * between calls.
 */
package app.navigation4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation3.FlowNavigator;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings.TrackingConsentSettingsDialogFragment;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class DialogLauncher implements FlowNavigator, kwhapp.KwhappDialogScreen {
    /**
     * Shows an info dialog with icon 2 and nothing else optional; the empty request code makes
     * showInfoDialog use 10024.
     */
    @Override
    public void showNewerMeterReadingDialog(Activity paramActivity, String paramString1, String paramString2) {
        showInfoDialog(paramActivity, paramString1, paramString2, Optional.of(2), Optional.empty(), Optional.empty(), Optional.empty());
    }

    /**
     * Opens a three-section explanation dialog (type 12, also used by openFeedback) from a
     * fragment and returns its result to the fragment under 10013. The title goes under "1", the
     * section headers under "2" and the bodies under "3"; requireContext throws if the fragment is
     * not attached.
     */
    @Override
    public void openDocument(Fragment paramFragment, String paramString) {
        Context context = paramFragment.requireContext();
        Intent intent = activityIntent(paramFragment.getActivity());
        intent.putExtra("dialog_type", 12);
        intent.putExtra("1", context.getString(R.string.forecast_explanation_title));
        // Bodies are listed in the same order as the headers under "2", so index i of both lists
        // describes one section; the third body is formatted with paramString in both of its
        // placeholders.
        intent.putStringArrayListExtra("3", new ArrayList<String>(Arrays.asList(new String[] { context.getString(R.string.forecast_explanation_first_section_body), context.getString(R.string.forecast_explanation_second_section_body), context.getString(R.string.forecast_explanation_third_section_body_format, new Object[] { paramString, paramString }) })));
        intent.putStringArrayListExtra("2", new ArrayList<String>(Arrays.asList(new String[] { context.getString(R.string.forecast_explanation_first_section_header), context.getString(R.string.forecast_explanation_second_section_header), context.getString(R.string.forecast_explanation_third_section_header) })));
        startFragmentDialog(paramFragment, 10013, intent);
    }

    @Override
    public void openOwnPayment(Fragment paramFragment) {
        Intent intent = fragmentIntent(paramFragment);
        intent.putExtra("dialog_type", 50);
        startFragmentDialog(paramFragment, -1, intent);
    }

    /**
     * Builds the same type 12 section dialog as openDocument, with the number of sections
     * depending on hasGas, and returns its result to the fragment under 10027.
     */
    @Override
    public void openFeedback(Fragment fragment, Boolean hasGas) {
        Context context = fragment.requireContext();

        Intent intent = activityIntent(fragment.getActivity());
        intent.putExtra("dialog_type", 12);
        intent.putExtra("1", context.getString(R.string.meter_readings_explanation_title));
        ArrayList<String> descriptions = new ArrayList<>();
        ArrayList<String> headings = new ArrayList<>();

        // With hasGas true the lists get three entries each, with the gas section first; with
        // false they get two. A null hasGas throws NullPointerException at booleanValue.
        if (hasGas.booleanValue()) {
            headings.add(context.getString(R.string.meter_readings_gas_explanation_first_section_header));
            descriptions.add(context.getString(R.string.meter_readings_gas_explanation_first_section_body));
        }

        // Headers and bodies are appended in the same order, so each header stays at the index of
        // its body.
        headings.add(context.getString(R.string.meter_readings_explanation_second_section_header));
        headings.add(context.getString(R.string.meter_readings_explanation_third_section_header));

        descriptions.add(context.getString(R.string.meter_readings_explanation_second_section_body));
        descriptions.add(context.getString(R.string.meter_readings_explanation_third_section_body));

        intent.putStringArrayListExtra("2", headings);
        intent.putStringArrayListExtra("3", descriptions);

        startFragmentDialog(fragment, 10027, intent);
    }

    /**
     * Opens a type 13 dialog with three ints and two strings under the keys "0" to "4" in argument
     * order; the result returns to the activity under 10014.
     */
    @Override
    public void openRating(Activity paramActivity, int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 13);
        intent.putExtra("0", paramInt1);
        intent.putExtra("1", paramInt2);
        intent.putExtra("2", paramInt3);
        intent.putExtra("3", paramString1);
        intent.putExtra("4", paramString2);
        startActivityDialog(paramActivity, 10014, intent);
    }

    /**
     * Delegates to showRequestDialog with neither bold nor link text, so the message has no extra
     * markup; paramInt1 becomes the image and paramInt2 the request code.
     */
    @Override
    public void openNotice(Activity paramActivity, int paramInt1, String paramString1, String paramString2, String paramString3, String paramString4, int paramInt2) {
        showRequestDialog(paramActivity, paramInt1, paramString1, paramString2, Optional.empty(), Optional.empty(), paramString3, paramString4, paramInt2);
    }

    /**
     * Shows an info dialog with only a title and message; with every optional empty, the request
     * code falls back to 10024.
     */
    @Override
    public void openTutorial(Activity paramActivity, String paramString1, String paramString2) {
        showInfoDialog(paramActivity, paramString1, paramString2, Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty());
    }

    /**
     * Opens a type 11 two-button dialog from a fragment, as openTariff does from an activity but
     * without an icon, so the result goes to the fragment under the caller's request code.
     */
    @Override
    public void openAddress(Fragment fragment, String title, String message, String primaryButtonLabel, String secondaryButtonLabel, int requestCode) {
        Intent activityIntent = activityIntent(fragment.getActivity());
        activityIntent.putExtra("dialog_type", 11);
        activityIntent.putExtra("key.infoTitle", title);
        activityIntent.putExtra("key.infoMessage", message);
        activityIntent.putExtra("key.primaryButtonLabel", primaryButtonLabel);
        activityIntent.putExtra("key.secondaryButtonLabel", secondaryButtonLabel);
        fragment.startActivityForResult(activityIntent, requestCode);
        // getActivity can return null, in which case only the animation override is skipped.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Opens a type 10 dialog carrying paramBoolean as "friend_contract" and returns the result to
     * the activity under paramInt.
     */
    @Override
    public void openSettings(Activity paramActivity, int paramInt, boolean paramBoolean) {
        Intent activityIntent = activityIntent(paramActivity);
        activityIntent.putExtra("dialog_type", 10);
        activityIntent.putExtra("friend_contract", paramBoolean);
        paramActivity.startActivityForResult(activityIntent, paramInt);
        paramActivity.overridePendingTransition(0, 0);
    }

    /**
     * Shows an info dialog with icon 1 and paramString3 as bold text, using the default request
     * code 10024.
     */
    @Override
    public void openMail(Activity paramActivity, String paramString1, String paramString2, String paramString3) {
        showInfoDialog(paramActivity, paramString1, paramString2, Optional.of(1), Optional.of(paramString3), Optional.empty(), Optional.empty());
    }

    /**
     * Delegates to openTariff with a required message and icon 3.
     */
    @Override
    public void openInfo(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4, int paramInt) {
        openTariff(paramActivity, paramString1, Optional.of(paramString2), Optional.of(3), paramString3, paramString4, paramInt);
    }

    /**
     * Every activity-started dialog gets its intent from this method; because it is public and not
     * final, a subclass can override it to change the target for all of them.
     */
    public Intent activityIntent(Activity activity) {
        return new Intent(activity, TransparentDialogActivity.class);
    }

    /**
     * Same target as activityIntent, but built from the fragment's context for dialogs whose
     * result must return to the fragment.
     */
    public Intent fragmentIntent(Fragment fragment) {
        return new Intent(fragment.getContext(), TransparentDialogActivity.class);
    }

    /**
     * Builds a type 8 info dialog from an activity. Each Optional adds its extra only when
     * present, so the receiving screen can tell an absent value from a default. For example,
     * openMail passes icon 1 and bold text, giving title, message, "key.infoIcon" and
     * "key.boldText", started under 10024.
     */
    public final void showInfoDialog(Activity activity, String infoTitle, String infoMessage, Optional<Integer> infoIcon, Optional<String> boldText, Optional<Boolean> actionRequired, Optional<Integer> requestCode) {
        Intent intent = activityIntent(activity);
        intent.putExtra("dialog_type", 8);
        intent.putExtra("key.infoTitle", infoTitle);
        intent.putExtra("key.infoMessage", infoMessage);
        // The stored flag is the negation of the value given, so Optional.of(true) writes false.
        // showErrorDialog writes true directly without negating.
        actionRequired.ifPresent(v -> intent.putExtra("action_required", !v.booleanValue()));
        infoIcon.ifPresent(icon -> intent.putExtra("key.infoIcon", icon));
        boldText.ifPresent(text -> intent.putExtra("key.boldText", text));
        // An empty requestCode falls back to 10024; openMeterReading and openCode supply their own
        // codes.
        startActivityDialog(activity, requestCode.isPresent() ? requestCode.get().intValue() : 10024, intent);
    }

    /**
     * Fragment counterpart of showInfoDialog, with only an optional icon and a required request
     * code, so the result goes to the fragment's onActivityResult.
     */
    public final void showFragmentInfoDialog(Fragment paramFragment, String paramString1, String paramString2, Optional<Integer> paramOptional, int paramInt) {
        Intent fragmentActivity = fragmentIntent(paramFragment);
        fragmentActivity.putExtra("dialog_type", 8);
        fragmentActivity.putExtra("key.infoTitle", paramString1);
        fragmentActivity.putExtra("key.infoMessage", paramString2);
        paramOptional.ifPresent(integer -> fragmentActivity.putExtra("key.infoIcon", integer));
        paramFragment.startActivityForResult(fragmentActivity, paramInt);

        Activity activity = paramFragment.getActivity();
        if (activity != null)
            activity.overridePendingTransition(0, 0);
    }

    /**
     * Builds a type 17 request dialog with an image, header, message and two button labels; the
     * request code is both written as "key.requestCode" and used to start the activity.
     */
    public final void showRequestDialog(Activity paramActivity, int paramInt1, String paramString1, String paramString2, Optional<String> paramOptional1, Optional<Integer> paramOptional2, String paramString3, String paramString4, int paramInt2) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 17);
        intent.putExtra("key.requestCode", paramInt2);
        intent.putExtra("key.header", paramString1);
        intent.putExtra("key.image", paramInt1);
        intent.putExtra("key.message", paramString2);
        // Bold text wins over link text: if both are present only "key.message.boldText" is
        // written, so openBooking, which passes bold text, never gets a link.
        if (paramOptional1.isPresent())
            intent.putExtra("key.message.boldText", paramOptional1.get());
        else if (paramOptional2.isPresent())
            intent.putExtra("key.message.linkText", paramOptional2.get());
        intent.putExtra("key.primaryButton.label", paramString3);
        intent.putExtra("key.secondaryButton.label", paramString4);
        paramActivity.startActivityForResult(intent, paramInt2);
        paramActivity.overridePendingTransition(0, 0);
    }

    /**
     * Starts the dialog from the activity; a negative request code such as -1 means no result is
     * delivered back.
     */
    public void startActivityDialog(Activity paramActivity, int paramInt, Intent intent) {
        paramActivity.startActivityForResult(intent, paramInt);
        paramActivity.overridePendingTransition(0, 0);
    }

    /**
     * Fragment version of startActivityDialog, so the result goes to the fragment; the null check
     * covers a fragment without an activity.
     */
    public void startFragmentDialog(Fragment paramFragment, int paramInt, Intent paramIntent) {
        paramFragment.startActivityForResult(paramIntent, paramInt);

        Activity activity = paramFragment.getActivity();
        if (activity != null)
            activity.overridePendingTransition(0, 0);
    }

    /**
     * Builds a type 11 two-button dialog with an optional message and icon; openInfo and
     * openContractDetail differ only in passing icon 3 or 2.
     */
    @Override
    public void openTariff(Activity paramActivity, String paramString1, Optional<String> paramOptional1, Optional<Integer> paramOptional2, String paramString2, String paramString3, int paramInt) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 11);
        intent.putExtra("key.infoTitle", paramString1);
        // An empty message leaves "key.infoMessage" out of the intent entirely.
        if (paramOptional1.isPresent())
            intent.putExtra("key.infoMessage", paramOptional1.get());
        intent.putExtra("key.primaryButtonLabel", paramString2);
        intent.putExtra("key.secondaryButtonLabel", paramString3);
        paramOptional2.ifPresent(integer -> intent.putExtra("key.infoIcon", integer));
        paramActivity.startActivityForResult(intent, paramInt);
        paramActivity.overridePendingTransition(0, 0);
    }

    /**
     * Shows an info dialog with icon 1, an "action_required" flag derived from paramBoolean, and
     * paramInt as the request code.
     */
    @Override
    public void openMeterReading(Activity paramActivity, String paramString1, String paramString2, boolean paramBoolean, int paramInt) {
        showInfoDialog(paramActivity, paramString1, paramString2, Optional.of(1), Optional.empty(), Optional.of(Boolean.valueOf(paramBoolean)), Optional.of(paramInt));
    }

    /**
     * Same extras as showNewerMeterReadingDialog, except icon 1 instead of 2.
     */
    @Override
    public void openPartner(Activity paramActivity, String paramString1, String paramString2) {
        showInfoDialog(paramActivity, paramString1, paramString2, Optional.of(1), Optional.empty(), Optional.empty(), Optional.empty());
    }

    /**
     * Shows the tracking-consent settings dialog fragment with showNow, which commits the
     * transaction immediately, so nothing comes back through onActivityResult.
     */
    @Override
    public void openBackStack(FragmentActivity activity) {
        TrackingConsentSettingsDialogFragment fragment = new TrackingConsentSettingsDialogFragment();
        fragment.showNow(activity.getSupportFragmentManager(), TrackingConsentSettingsDialogFragment.TAG);
    }

    /**
     * The caller's requestCode is only stored as extra "0". The activity itself is started under
     * the fixed code 10019, which is what onActivityResult will see. Lists "1" to "3" are passed
     * unchanged.
     */
    @Override
    public void openSelection(Activity activity, int requestCode, ArrayList<Integer> paramArrayList1, ArrayList<Integer> paramArrayList2, ArrayList<String> paramArrayList3) {
        Intent intent = activityIntent(activity);
        intent.putExtra("dialog_type", 16);
        intent.putExtra("0", requestCode);
        intent.putIntegerArrayListExtra("1", paramArrayList1);
        intent.putIntegerArrayListExtra("2", paramArrayList2);
        intent.putStringArrayListExtra("3", paramArrayList3);
        startActivityDialog(activity, 10019, intent);
    }

    /** The explanation of the MEK account (dialog 30); its result comes back to the fragment under requestCode. */
    @Override
    public void openDialog(Fragment paramFragment, int paramInt) {
        // Sends no extras besides the dialog type.
        Intent intent = fragmentIntent(paramFragment);
        intent.putExtra("dialog_type", 30);
        startFragmentDialog(paramFragment, paramInt, intent);
    }

    /**
     * Opens type 21 from the fragment with no other extras, repeating the steps of
     * startFragmentDialog inline.
     */
    @Override
    public void openPicker(Fragment paramFragment, int paramInt) {
        Intent intent = fragmentIntent(paramFragment);
        intent.putExtra("dialog_type", 21);
        paramFragment.startActivityForResult(intent, paramInt);

        Activity activity = paramFragment.getActivity();
        if (activity != null)
            activity.overridePendingTransition(0, 0);
    }

    /**
     * openTariff with a required message and icon 2.
     */
    @Override
    public void openContractDetail(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4, int paramInt) {
        openTariff(paramActivity, paramString1, Optional.of(paramString2), Optional.of(2), paramString3, paramString4, paramInt);
    }

    /**
     * Fragment info dialog with icon 1 and the caller's request code.
     */
    @Override
    public void openSimple(Fragment paramFragment, String paramString1, String paramString2, int paramInt) {
        showFragmentInfoDialog(paramFragment, paramString1, paramString2, Optional.of(1), paramInt);
    }

    /**
     * Type 8 info dialog with a single button label and a link under "key.InfoLink" (capital I,
     * unlike the other "key.info" keys), with the icon fixed at 3.
     */
    @Override
    public void openDeepLink(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4, int paramInt) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 8);
        intent.putExtra("key.infoTitle", paramString1);
        intent.putExtra("key.infoMessage", paramString2);
        intent.putExtra("key.primaryButtonLabel", paramString3);
        intent.putExtra("key.InfoLink", paramString4);
        intent.putExtra("key.infoIcon", 3);
        paramActivity.startActivityForResult(intent, paramInt);
        paramActivity.overridePendingTransition(0, 0);
    }

    /**
     * Type 19 title-and-message dialog whose result returns under 10029.
     */
    @Override
    public void openExternal(Activity paramActivity, String paramString1, String paramString2) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 19);
        intent.putExtra("key.infoTitle", paramString1);
        intent.putExtra("key.infoMessage", paramString2);
        startActivityDialog(paramActivity, 10029, intent);
    }

    /**
     * Opens a type 15 option dialog. Four integer lists describe the options, and six ints give
     * the digit count with its min and max for the integer and decimal parts of an entry. The
     * result returns under 10017.
     */
    @Override
    public void openMultiSelect(Activity paramActivity, ArrayList<Integer> paramArrayList1, ArrayList<Integer> paramArrayList2, ArrayList<Integer> paramArrayList3, ArrayList<Integer> paramArrayList4, Optional<Integer> paramOptional, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 15);
        intent.putIntegerArrayListExtra("key.iconResIds", paramArrayList1);
        intent.putIntegerArrayListExtra("key.titles", paramArrayList2);
        intent.putIntegerArrayListExtra("key.details", paramArrayList3);
        intent.putIntegerArrayListExtra("key.doubleStepOptions", paramArrayList4);
        // Without a preselected index, the extra is absent rather than set to a default.
        if (paramOptional.isPresent())
            intent.putExtra("key.preselectedOptionIndex", paramOptional.get());
        intent.putExtra("key.digits.integer", paramInt1);
        intent.putExtra("key.digits.integer.min", paramInt2);
        intent.putExtra("key.digits.integer.max", paramInt3);
        intent.putExtra("key.digits.decimal", paramInt4);
        intent.putExtra("key.digits.decimal.min", paramInt5);
        intent.putExtra("key.digits.decimal.max", paramInt6);
        startActivityDialog(paramActivity, 10017, intent);
    }

    /**
     * Info dialog with icon 1 and the caller's request code.
     */
    @Override
    public void openCode(Activity paramActivity, String paramString1, String paramString2, int paramInt) {
        showInfoDialog(paramActivity, paramString1, paramString2, Optional.of(1), Optional.empty(), Optional.empty(), Optional.of(paramInt));
    }

    /**
     * showRequestDialog with paramString3 as bold text; paramString4 and paramString5 become the
     * button labels.
     */
    @Override
    public void openBooking(Activity paramActivity, int paramInt1, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt2) {
        showRequestDialog(paramActivity, paramInt1, paramString1, paramString2, Optional.of(paramString3), Optional.empty(), paramString4, paramString5, paramInt2);
    }

    /**
     * Type 2 dialog with a "double_meter" flag and two values; the result returns under paramInt3.
     */
    @Override
    public void openDialogWith(Activity paramActivity, boolean paramBoolean, int paramInt1, int paramInt2, String paramString, int paramInt3) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 2);
        intent.putExtra("double_meter", paramBoolean);
        // The order is crossed: paramInt1 goes to "ht_value" and paramInt2 to "nt_value".
        intent.putExtra("nt_value", paramInt2);
        intent.putExtra("ht_value", paramInt1);
        // A null message leaves "message" unset instead of storing null.
        if (paramString != null)
            intent.putExtra("message", paramString);
        paramActivity.startActivityForResult(intent, paramInt3);
        paramActivity.overridePendingTransition(0, 0);
    }

    /**
     * Type 8 info dialog from the fragment whose title, message and button come from fixed string
     * resources, with icon 3 and the caller's request code.
     */
    @Override
    public void openTrigger(Fragment paramFragment, int paramInt) {
        Intent intent = fragmentIntent(paramFragment);
        intent.putExtra("dialog_type", 8);
        intent.putExtra("key.infoTitle", paramFragment.getString(R.string.mek_account_deleted_title));
        intent.putExtra("key.infoMessage", paramFragment.getString(R.string.mek_account_deleted_message));
        intent.putExtra("key.primaryButtonLabel", paramFragment.getString(R.string.mek_account_deleted_action));
        intent.putExtra("key.infoIcon", 3);
        paramFragment.startActivityForResult(intent, paramInt);

        Activity activity = paramFragment.getActivity();
        if (activity != null)
            activity.overridePendingTransition(0, 0);
    }

    /**
     * Type 9 title-and-message dialog started with -1, so no result comes back.
     */
    @Override
    public void openLink(Activity paramActivity, String paramString1, String paramString2) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 9);
        intent.putExtra("key.infoTitle", paramString1);
        intent.putExtra("key.infoMessage", paramString2);
        startActivityDialog(paramActivity, -1, intent);
    }

    /**
     * Fragment version of openDeepLink, with icon 2 instead of 3.
     */
    @Override
    public void openCheckout(Fragment paramFragment, String paramString1, String paramString2, String paramString3, String paramString4, int paramInt) {
        Intent intent = fragmentIntent(paramFragment);
        intent.putExtra("dialog_type", 8);
        intent.putExtra("key.infoTitle", paramString1);
        intent.putExtra("key.infoMessage", paramString2);
        intent.putExtra("key.primaryButtonLabel", paramString3);
        intent.putExtra("key.InfoLink", paramString4);
        intent.putExtra("key.infoIcon", 2);
        paramFragment.startActivityForResult(intent, paramInt);

        Activity activity = paramFragment.getActivity();
        if (activity != null)
            activity.overridePendingTransition(0, 0);
    }

    /**
     * Type 400 dialog from the fragment, with "action_required" true and the caller's request
     * code.
     */
    @Override
    public void showErrorDialog(Fragment paramFragment, int paramInt) {
        Intent intent = fragmentIntent(paramFragment);
        intent.putExtra("dialog_type", 400);
        intent.putExtra("action_required", true);
        paramFragment.startActivityForResult(intent, paramInt);

        Activity activity = paramFragment.getActivity();
        if (activity != null)
            activity.overridePendingTransition(0, 0);
    }

    /**
     * Builds a type 20 choice dialog. The title and the first primary and first secondary options
     * are always written; the message, icon, explanation title, explanation description and second
     * primary option are written only when present.
     */
    @Override
    public void showDialog(Activity paramActivity, String paramString1, Optional<String> paramOptional1, Optional<Integer> paramOptional2, Optional<String> paramOptional3, Optional<String> paramOptional4, String paramString2, Optional<String> paramOptional5, String paramString3, int paramInt) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 20);
        intent.putExtra("key.infoTitle", paramString1);
        paramOptional1.ifPresent(s -> intent.putExtra("key.infoMessage", s));
        paramOptional3.ifPresent(s -> intent.putExtra("key.explainMessageTitle", s));
        // ExtraSetter with index 2 writes the value to "key.explainMessageDescription", doing what
        // the neighbouring lambdas do for their keys.
        paramOptional4.ifPresent(new ExtraSetter(intent, 2));
        intent.putExtra("key.firstOptionPrimary", paramString2);
        paramOptional5.ifPresent(s -> intent.putExtra("key.secondOptionPrimary", s));
        intent.putExtra("key.firstOptionSecondary", paramString3);
        paramOptional2.ifPresent(integer -> intent.putExtra("key.infoIcon", integer));
        paramActivity.startActivityForResult(intent, paramInt);
        paramActivity.overridePendingTransition(0, 0);
    }

    /**
     * Type 18 survey dialog with eight strings, each under its own key: the two ids first, then
     * the question, score labels, comment request, follow-up question and success message. The
     * result returns under paramInt.
     */
    @Override
    public void openSummary(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, int paramInt) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 18);
        intent.putExtra("key.surveyId", paramString1);
        intent.putExtra("key.additionalQuestionId", paramString2);
        intent.putExtra("key.npsQuestion", paramString3);
        intent.putExtra("key.minScoreLabel", paramString4);
        intent.putExtra("key.maxScoreLabel", paramString5);
        intent.putExtra("key.commentRequest", paramString6);
        intent.putExtra("key.additionalQuestion", paramString7);
        intent.putExtra("key.successMessage", paramString8);
        paramActivity.startActivityForResult(intent, paramInt);
        paramActivity.overridePendingTransition(0, 0);
    }

    /**
     * Starts a type 7 dialog with -1, so no result is returned, and then returns true; the return
     * value does not depend on the arguments.
     */
    @Override
    public boolean canOpen(Activity paramActivity, String paramString1, String paramString2) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 7);
        intent.putExtra("key.infoTitle", paramString1);
        intent.putExtra("key.infoMessage", paramString2);
        startActivityDialog(paramActivity, -1, intent);
        return true;
    }

    /**
     * Type 14 dialog showing the given strings as "key.listItems", with the result under 10023.
     */
    @Override
    public void openList(Activity paramActivity, ArrayList<String> paramArrayList) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 14);
        intent.putStringArrayListExtra("key.listItems", paramArrayList);
        startActivityDialog(paramActivity, 10023, intent);
    }

    /**
     * Type 3 dialog with no extras; the result returns under paramInt.
     */
    @Override
    public void openSetup(Activity paramActivity, int paramInt) {
        Intent intent = activityIntent(paramActivity);
        intent.putExtra("dialog_type", 3);
        paramActivity.startActivityForResult(intent, paramInt);
        paramActivity.overridePendingTransition(0, 0);
    }

    /**
     * Fragment info dialog like openSimple, but with icon 2.
     */
    @Override
    public void openDialogTarget(Fragment paramFragment, String paramString1, String paramString2, int paramInt) {
        showFragmentInfoDialog(paramFragment, paramString1, paramString2, Optional.of(2), paramInt);
    }

    /**
     * Shows the tracking-consent preview fragment the same way openBackStack shows the settings
     * one.
     */
    @Override
    public void openLogout(FragmentActivity fragmentActivity) {
        TrackingConsentPreviewDialogFragment fragment = new TrackingConsentPreviewDialogFragment();
        fragment.showNow(fragmentActivity.getSupportFragmentManager(), TrackingConsentPreviewDialogFragment.TAG);
    }

    /**
     * Returns a fixed string regardless of state.
     */
    @Override
    public String getScreenName() {
        return "result.override.reason";
    }

    /**
     * True only for graph 99; any other value, including negative ones, gives false.
     */
    @Override
    public boolean isAllowed(int graph) {
        return (graph == 99);
    }
}
