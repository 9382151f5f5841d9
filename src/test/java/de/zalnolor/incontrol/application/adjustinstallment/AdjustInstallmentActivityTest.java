/*
 * Robolectric tests that build AdjustInstallmentActivity from an intent carrying
 * InstallmentCheckData under the "extra.data.installmentCheck" extra, then read the screen's
 * binding and result. All tests share one RunningApp class rule, which provides login, account
 * loading and the backend state that the save test reads back. Each test builds the activity with
 * setup() and then idles the main looper before asserting, so posted UI updates have run.
 */
package de.zalnolor.incontrol.application.adjustinstallment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.zalnolor.incontrol.R;
import de.zalnolor.repository_contract.user_data.ContractType;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import testsupport.RunningApp;

/**
 * C5, change the instalment amount: the screen opens on the energy check's data, starts on the current instalment
 * and, when the recommended instalment is chosen, turns the cost circle from an additional payment into a refund.
 */
@RunWith(RobolectricTestRunner.class)
public class AdjustInstallmentActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void choosingTheRecommendedInstalmentTurnsTheCircleIntoARefund() {
        running.logIn("anna@example.org", "Kwh-Test-1");
        // 12 open instalments and a predicted cost of 1000 EUR: 80 EUR pays 960 (too little), 95 EUR pays 1140.
        InstallmentCheckData check = new InstallmentCheckData(ContractType.ELECTRICITY, 50, 120, 80, 95, 1000, 12, 0.0,
                null, false, LocalDate.of(2026, 1, 1), LocalDate.of(2026, 12, 31));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustInstallmentActivity.class)
                .putExtra("extra.data.installmentCheck", check);

        AdjustInstallmentActivity activity = Robolectric.buildActivity(AdjustInstallmentActivity.class, intent).setup().get();
        // Runs the main looper's queued tasks so the binding texts and the selection are set
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.adjust_installment_title),
                ((android.widget.TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The selection starts on the fourth constructor value (80, the current instalment), while
        // the fifth (95, the recommendation) shows only as the details text.
        assertEquals(80, activity.getSelectedInstallment());
        assertEquals("80 €", activity.binding.valueText.getText().toString());
        assertEquals("95 €", activity.binding.detailsText.getText().toString());
        assertEquals(activity.getString(R.string.cost_circle_header_additional_payment),
                activity.binding.titleText.getText().toString());

        // Tapping the recommended instalment selects it; 12 instalments of 95 EUR cover the 1000 EUR.
        activity.binding.detailsContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(95, activity.getSelectedInstallment());
        assertEquals(activity.getString(R.string.cost_circle_header_refund), activity.binding.titleText.getText().toString());
    }

    @Test
    public void savingStoresTheChosenInstalmentAndClosesTheScreenAsSaved() throws InterruptedException {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        InstallmentCheckData check = new InstallmentCheckData(ContractType.ELECTRICITY, 60, 120, 90, 85, 1000, 12, 0.0,
                null, false, LocalDate.of(2026, 6, 1), LocalDate.of(2027, 5, 31));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustInstallmentActivity.class)
                .putExtra("extra.data.installmentCheck", check);
        AdjustInstallmentActivity activity = Robolectric.buildActivity(AdjustInstallmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The secondary button saves; the save finishes asynchronously, so the loop settles the
        // app up to 100 times until the activity is finishing.
        activity.binding.secondaryButton.performClick();
        for (int wait = 0; wait < 100 && !activity.isFinishing(); wait++) {
            RunningApp.settle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonArray changes = running.backend().state().account("anna@example.org").getAsJsonArray("contracts")
                .get(0).getAsJsonObject().getAsJsonArray("instalmentChanges");
        // The newest change is the array's last entry; 90 is this check's current instalment,
        // saved as is because nothing else was selected (85 was only recommended).
        JsonObject change = changes.get(changes.size() - 1).getAsJsonObject();
        assertEquals(90.0, change.get("AbschlagsbetragNeu").getAsDouble(), 0.0);
    }

    @Test
    public void withoutEnergyCheckDataTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustInstallmentActivity.class);

        // With no check data in the intent, the activity is already finishing when setup()
        // returns, so no looper idling is needed before the assertion.
        AdjustInstallmentActivity activity = Robolectric.buildActivity(AdjustInstallmentActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
