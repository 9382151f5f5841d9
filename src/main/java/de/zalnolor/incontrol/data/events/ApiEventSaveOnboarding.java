/*
 * ApiEvent bound to ApiResponse for both type arguments, with a constructor that takes no
 * arguments and one that takes a failure.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiEventSaveOnboarding extends ApiEvent<ApiResponse, ApiResponse> {
    private static final long serialVersionUID = -747680397464284280L;

    public ApiEventSaveOnboarding() {
    }

    /**
     * Hands the Throwable to ApiEvent's constructor; nothing else is set here.
     */
    public ApiEventSaveOnboarding(final Throwable throwable) {
        super(throwable);
    }
}
