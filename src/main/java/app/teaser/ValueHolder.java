package app.teaser;

import android.app.Activity;
import android.os.Bundle;

import app.cysario.QuatatoUserResponseData;

/**
 * Wraps a value together with a handling step for a teaser response in an activity.
 */
public abstract class ValueHolder<T> {
    public final T value;

    public ValueHolder(final T value) {
        this.value = value;
    }

    public abstract boolean handle(
            final Activity activity,
            final QuatatoUserResponseData teaserData,
            final Bundle attributes);

    /**
     * Equality depends only on value, so two holders of different subclasses with equal values are
     * equal.
     */
    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof ValueHolder)) {
            return false;
        }
        return value.equals(((ValueHolder) other).value);
    }
}
