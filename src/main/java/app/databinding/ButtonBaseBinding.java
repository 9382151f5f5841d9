/*
 * Abstract binding base that keeps one button view, which a generated subclass maps and passes in
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID =  0;

    @NonNull
    public final Button button;

    public ButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

}
