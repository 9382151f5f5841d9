/*
 * Concrete form of RegistrationCredentialsPresenter that also declares ExtendedRegistrationView;
 * it adds no members here, so all behavior comes from the base class.
 */
package app.registration;

import app.model.ExtendedRegistrationView;
import app.model.RegistrationFlowView;
import app.model.SecretVerificationView;

import app.resources.ShareLauncherBase;
import app.resources.StringProvider;

import app.cysario.TrackingService;

public class RegistrationCredentialsPresenterImpl extends RegistrationCredentialsPresenter implements ExtendedRegistrationView {

    public RegistrationCredentialsPresenterImpl(RegistrationFlowView registrationFlowView,
                                                SecretVerificationView navigator,
                                                StringProvider resourceProvider,
                                                ShareLauncherBase pdfLinkHandler,
                                                TrackingService trackingService) {
        // Forwards all arguments unchanged; trackingService becomes the base class's errorHandler.
        super(registrationFlowView, navigator, resourceProvider, pdfLinkHandler, trackingService);
    }
}
