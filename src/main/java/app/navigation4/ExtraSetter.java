/*
 * Writes one value into one intent extra chosen when the setter is built, so it can be handed to
 * Optional.ifPresent like a lambda; showDialog uses it with index 2.
 */
package app.navigation4;

import android.content.Intent;

import java.util.function.Consumer;

public final class ExtraSetter implements Consumer {
    // Selects which intent extra the consumed value is written to.
    public final int extraIndex;

    public final Intent intent;

    @Override
    public final void accept(Object value) {
        // Indexes 0 to 3 expect a String. Any other index, negative included, writes an Integer to
        // "key.infoIcon", and a value of the wrong type fails the cast with ClassCastException.
        switch (extraIndex) {
            case 0:
                intent.putExtra("key.infoMessage", (String) value);
                return;
            case 1:
                intent.putExtra("key.explainMessageTitle", (String) value);
                return;
            case 2:
                intent.putExtra("key.explainMessageDescription", (String) value);
                return;
            case 3:
                intent.putExtra("key.secondOptionPrimary", (String) value);
                return;
            default:
                intent.putExtra("key.infoIcon", (Integer) value);
                return;
        }
    }

    public ExtraSetter(Intent intent, int extraIndex) {
        this.extraIndex = extraIndex;
        this.intent = intent;
    }
}
