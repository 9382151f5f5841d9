/*
 * Abstract binding for a layout built around a CodeInputEditText. It holds the input, title, info
 * box, two buttons and a nested ToolbarBinding as final references. It also declares a TermsView
 * view model that a concrete subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.TermsView;

import de.zalnolor.incontrol.common.CodeInputEditText;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class CodeInputBinding extends ViewDataBinding {

    public final CodeInputEditText codeInput;

    public final TextView titleView;

    public final InfoBoxLayout infoBox;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ToolbarBinding contentInfo;

    /**
     * Plain field with no locking, written by the subclass's setViewModel; reading it gives the
     * last model passed in, which may be null.
     */
    public TermsView viewModel;

    public CodeInputBinding(
        final Object localFieldCount,
        final View view,
        final int bindingComponent,
        final CodeInputEditText codeInput,
        final TextView titleView,
        final TextView description,
        final TextView footer,
        final InfoBoxLayout infoBox,
        final Button primaryButton,
        final Button secondaryButton,
        final ToolbarBinding contentInfo
    ) {
        super(localFieldCount, view, bindingComponent);
        this.codeInput = codeInput;
        this.titleView = titleView;
        this.infoBox = infoBox;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentInfo = contentInfo;
    }

    public abstract void setViewModel(@Nullable final TermsView viewModel);
}
