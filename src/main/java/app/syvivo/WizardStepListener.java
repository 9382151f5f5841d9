/*
 * Callbacks for wizard events: four receive the CommonContract.WizardStep involved (shown,
 * changed, back, next), while onSkip and onFinish take no step.
 */
package app.syvivo;

import de.zalnolor.incontrol.application.syvivo.CommonContract;

public interface WizardStepListener {

    void onStepShown(CommonContract.WizardStep wizardStep);

    void onStepChanged(CommonContract.WizardStep wizardStep);

    void onBack(CommonContract.WizardStep wizardStep);

    void onNext(CommonContract.WizardStep wizardStep);

    void onSkip();
    void onFinish();
}
