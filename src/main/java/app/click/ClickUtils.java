package app.click;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.function.Consumer;

import io.reactivex.disposables.Disposable;

/**
 * Hands the clicks of a view to a consumer; the consumer is given no value (null).
 */
public final class ClickUtils {

    private ClickUtils() {
    }

    /** Clicks reach the consumer until the returned disposable is disposed. */
    public static Disposable bind(View view, Consumer<Void> consumer) {
        return RxView.clicks(view).subscribe(click -> consumer.accept(null));
    }

    public static void setOnClick(View view, Consumer<Void> consumer) {
        view.setOnClickListener(clicked -> consumer.accept(null));
    }

    public static void setClickListener(View view, Consumer<Void> consumer) {
        setOnClick(view, consumer);
    }
}
