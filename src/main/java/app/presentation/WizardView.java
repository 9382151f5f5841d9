/*
 * View contract that the onboarding presenter and click listeners reach through casts. It adds
 * callbacks for loading, the next button, the switch choice and finishing to the step navigation
 * it inherits from WizardStepListener.
 */
package app.presentation;

import de.zalnolor.incontrol.data.events.ApiEvent;
import app.storage.TaggedWrapper;
import app.syvivo.WizardStepListener;

public interface WizardView extends WizardStepListener {
  void showWelcomeMessage(String entryToken);

  void handleEvent(ApiEvent<?, ?> event);

  void setLoading(boolean loading);

  void showContent();

  void setNextEnabled(boolean nextEnabled);

  void showConsumptionData(TaggedWrapper taggedWrapper);

  void skipSwitch();

  void confirmSwitch();

  void finishWizard();
}
