/*
 * Backs contact requests by forwarding attachment checks and request submission to
 * ContactRequestService. Status questions are answered from AuthRepository and UserDataRepository.
 * isValid reports login state, isEnabled reports whether the user's contracts include a customer
 * contract, and getSessionId returns the service's contact email.
 */
package app.helpsupport;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;

import app.contract.rx.ApiResultMapper;
import app.contract.rx.ContractDataMapper;
import app.contracts2.UserDataRepository;
import app.lorroren.AttachmentValidity;
import app.lorroren.SelectedAttachment;
import app.zensara.ContactRequestSource;
import auth.AuthRepository;

import io.reactivex.Single;

public class HelpContactRepository implements ContactRequestSource {

    public final AuthRepository settings;
    public final UserDataRepository userStore;
    public final ContactRequestService remote;

    public HelpContactRepository(AuthRepository settings, UserDataRepository userStore, ContactRequestService remote) {
        this.settings = settings;
        this.userStore = userStore;
        this.remote = remote;
    }

    @Override
    public Single<AttachmentValidity> loadAttachment(Uri uri) {
        return remote.getAttachmentInfo(uri);
    }

    @Override
    public io.reactivex.Completable createRequest(String categoryId, String title, boolean subscribed, List<String> contactDetails, HashMap<String, String> details, List<SelectedAttachment> attachmentIds) {
        // isEnabled() is evaluated right away, blocking before the Completable is returned, so the
        // flag reflects the moment of this call.
        return remote.sendServiceRequest(isEnabled(), categoryId, title, subscribed, contactDetails, details, attachmentIds);
    }

    @Override
    public boolean isValid() {
        return settings.isLoggedIn();
    }

    @Override
    public boolean isEnabled() {
        // blockingGet waits on the calling thread, and any error yields false, so a failed load
        // counts as having no customer contract.
        return userStore.getUserContracts().map(contracts -> contracts.hasCustomerContract())
                .onErrorReturnItem(false).blockingGet();
    }

    @Override
    public String getSessionId() {
        return remote.getContactEmail();
    }

    @Override
    public boolean isUploading() {
        // Always reports true, whatever the current state.
        return true;
    }
}
