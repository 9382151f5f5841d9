package app.cysario;

import android.os.Bundle;

import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType;

/**
 * Receives the chosen next best action. QuatatoResponseHandler always passes a null bundle.
 */
public interface NextBestActionListener {
    boolean handleAction(
            NextBestActionType nextBestActionType,
            QuatatoUserResponseData quatatoUserResponseData,
            Bundle bundle);
}
