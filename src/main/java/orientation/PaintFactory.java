package orientation;

import android.content.Context;

import de.zalnolor.incontrol.R;

/**
 * Decides whether screens may turn with the device: only the tablet layout allows rotation, phones
 * stay in portrait.
 */
public class PaintFactory {

    public boolean isRotationAllowed(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet_layout);
    }
}
