/*
 * Supplies the analytics events for each teaser interaction and the intent that opens the promoted
 * app.
 */
package app.teaser;

import android.content.Intent;

import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

public interface TeaserActions {

    KwhappFirebaseEvent getShownEvent();

    KwhappFirebaseEvent getDetailsEvent();

    Intent createOpenAppIntent();

    KwhappFirebaseEvent getOpenEvent();

    KwhappFirebaseEvent getSkipEvent();
}
