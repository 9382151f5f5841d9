/*
 * Implements a Dagger factory that builds one of two objects from three injected providers, chosen
 * by the case number given to the constructor: 0 yields a DscHelpPresenter and any other value a
 * HelpContactRepository. Each branch reads the three providers in order and passes their values
 * straight to the constructor. The module is only null-checked and otherwise unused.
 */
package injection;

import auth.AuthRepository;
import app.contracts2.UserDataRepository;
import app.dsc.help.DscHelpInteractor;
import app.dsc.help.DscHelpPresenter;
import app.dsc.help.DscLinkoutUriBuilder;
import app.dsc.help.DscLinkoutView;
import app.helpsupport.ContactRequestService;
import app.helpsupport.HelpContactRepository;
import menu2.CommonHelper;

import java.util.Objects;

public final class ModelProvider implements dagger.internal.Factory {
    public final int caseId;
    public final CommonHelper module;
    public final javax.inject.Provider<DscLinkoutView> firstProvider;
    public final javax.inject.Provider<DscHelpInteractor> secondProvider;
    public final javax.inject.Provider<DscLinkoutUriBuilder> thirdProvider;

    public ModelProvider(CommonHelper commonHelper, javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int i) {
        this.caseId = i;
        // Both branches store the same four values; only caseId differs, and it is the sole input
        // to the switch in get().
        if (i != 1) {
            this.module = commonHelper;
            this.firstProvider = first;
            this.secondProvider = second;
            this.thirdProvider = third;
            return;
        }
        this.module = commonHelper;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            case 0:
                CommonHelper commonHelper = this.module;
                DscLinkoutView dscLinkoutView = this.firstProvider.get();
                DscHelpInteractor dscHelpInteractor = this.secondProvider.get();
                DscLinkoutUriBuilder dscLinkoutUriBuilder = this.thirdProvider.get();
                // All three providers have already been called here, so a null module fails only
                // after their objects were created.
                Objects.requireNonNull(commonHelper);
                return new DscHelpPresenter(dscLinkoutView, dscHelpInteractor, dscLinkoutUriBuilder);
            default:
                CommonHelper commonHelper2 = this.module;
                // For any case other than 0 the same three providers are read as an
                // AuthRepository, a UserDataRepository and a ContactRequestService, in that order,
                // rather than under their declared types.
                AuthRepository authRepository = (AuthRepository) this.firstProvider.get();
                UserDataRepository userDataRepository = (UserDataRepository) (Object) this.secondProvider.get();
                ContactRequestService contactRequestService = (ContactRequestService) (Object) this.thirdProvider.get();
                Objects.requireNonNull(commonHelper2);
                return new HelpContactRepository(authRepository, userDataRepository, contactRequestService);
        }
    }
}
