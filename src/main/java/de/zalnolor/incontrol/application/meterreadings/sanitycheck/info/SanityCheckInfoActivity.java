/*
 * Hosts the sanity-check flow as steps and answers ContractInfoListener callbacks by finishing
 * with a result. The info step comes first, and onInvoiceClicked pushes the reasons step on top of
 * it. onDetailsClicked and cancel finish with 0, and onLinkClicked finishes with 99 plus the
 * chosen reason under "result.override.reason". openSupport does nothing.
 */
package de.zalnolor.incontrol.application.meterreadings.sanitycheck.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason.SanityCheckReasonsFragment;
import de.zalnolor.incontrol.common.StepAnimationActivity;

import app.base.UiActionConsumer;

import app.contractinfo.ContractInfoListener;

public class SanityCheckInfoActivity extends StepAnimationActivity implements ContractInfoListener {

    public static final int DEFAULT_RESULT_CODE = 0;

    @Override
    public void openSupport() {
    }

    @Override
    public void onDetailsClicked() {
        this.setResult(DEFAULT_RESULT_CODE);
        this.finish();
    }

    @Override
    public void onInvoiceClicked() {
        pushStep(new SanityCheckReasonsFragment());
    }

    @Override
    public void onLinkClicked(String reason) {
        Intent intent = new Intent();
        intent.putExtra("result.override.reason", reason);
        // Code 99 tells the caller that a reason was picked, and the reason string travels in the
        // intent extra.
        this.setResult(99, intent);
        this.finish();
    }

    @Override
    public void cancel() {
        this.setResult(DEFAULT_RESULT_CODE);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resets the steps on every creation, including recreation, before the first step is
        // pushed.
        getStepController().ifPresent(UiActionConsumer.RESET_STEPS);

        // The info step is pushed only on a fresh start.
        if (savedInstanceState == null) {
            pushStep(new SanityCheckInfoFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
