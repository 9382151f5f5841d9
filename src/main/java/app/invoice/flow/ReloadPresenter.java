/*
 * Passes a wizard step listener, an extend-period view and a tagged model unchanged to the
 * AnalyticsRequest constructor and adds nothing else.
 */
package app.invoice.flow;

import app.storage.TaggedWrapper;
import app.syvivo.ExtendPeriodView;
import app.syvivo.WizardStepListener;
import wizard.AnalyticsRequest;

public class ReloadPresenter extends AnalyticsRequest {

	public ReloadPresenter(WizardStepListener content, ExtendPeriodView content1, TaggedWrapper model) {
		super(content, content1, model);
	}

}
