/*
 * Passes a wizard step listener, an installments view and a tagged model unchanged to the
 * AnalyticsRequest constructor and adds nothing else.
 */
package app.invoice.flow;

import app.storage.TaggedWrapper;
import app.syvivo.InstallmentsView;
import app.syvivo.WizardStepListener;
import wizard.AnalyticsRequest;

public class BillingPeriodPresenter extends AnalyticsRequest {

	public BillingPeriodPresenter(WizardStepListener content, InstallmentsView content1, TaggedWrapper model) {
		super(content, content1, model);
	}

}
