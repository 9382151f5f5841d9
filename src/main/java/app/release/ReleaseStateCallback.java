package app.release;

import app.dorbelia.InteractionCallback;

import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;

/**
 * Puts the loaded releases into the overlay settings and moves them to the preview state; on an
 * error the settings go back to the state they had before loading.
 */
public class ReleaseStateCallback implements InteractionCallback<GetAllReleasesResponse> {
    public final ReleaseState state;

    public ReleaseStateCallback(ReleaseState state) {
        this.state = state;
    }

    @Override
    public void onSuccess(GetAllReleasesResponse result) {
        OverlaySettings settings = state.settings;
        settings.entries.clear();
        settings.entries.addAll(result.releases);
        settings.setState(OverlaySettings.STATE_PREVIEW);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        state.settings.setState(state.settings.previousState);
    }
}
