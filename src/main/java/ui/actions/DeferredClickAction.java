/*
 * One listener class serves three screens. Each constructor stores a kind code with a target and
 * an argument. When the link is clicked, onClick casts them back by kind and attaches an
 * ActionConsumer to that screen's linkText through ClickUtils.setOnClick. Nothing is wired at
 * construction; the handler is installed only when this listener fires.
 */
package ui.actions;

import app.databinding.LoginBinding;
import app.emptyscreen.ActionConsumer;
import de.zalnolor.incontrol.application.consumption.forecast_tile.ForecastTile;
import de.zalnolor.incontrol.application.cost.cost_tile.CostTile;
import de.zalnolor.incontrol.application.login.BaseLoginActivity;
import de.zalnolor.incontrol.common_ui.views.LinkTextView;

import java.util.Optional;

import java.util.Objects;

import app.click.ClickUtils;

/**
 * Handles three link-click cases in one listener. Each constructor fixes kind (0, 1 or 2) together
 * with the target and argument types that onClick casts to.
 */
public final class DeferredClickAction
        implements LinkTextView.OnLinkClickListener
{
    /**
     * Set only by the constructors to 0, 1 or 2; onClick relies on it matching the runtime types
     * of target and argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick() {
        switch (kind)
        {
            case 0:
            {
                // Kind 0 pairs a ForecastTile with a String state, as the first constructor stores
                // them.
                ForecastTile tile = (ForecastTile)target;
                String state = (String)argument;
                ClickUtils.setOnClick(tile.binding.linkText, new ActionConsumer(tile, state));
                break;
            }
            case 1:
            {
                CostTile t = (CostTile)target;
                Optional optional = (Optional)argument;
                ClickUtils.setOnClick(t.binding.linkText, new ActionConsumer(t, optional));
                break;
            }
            // Only kind 2 reaches this branch, since no constructor sets another value.
            default:
            {
                BaseLoginActivity activity = (BaseLoginActivity)target;
                LoginBinding binding = (LoginBinding)argument;
                int id = BaseLoginActivity.DEFAULT_ZERO;
                // Throws NullPointerException before any listener is attached if the activity is
                // null.
                Objects.requireNonNull(activity);
                // Unlike the other branches, the consumer receives only the activity; the binding
                // supplies just the view.
                ClickUtils.setOnClick(binding.linkText, new app.merge.ActionConsumer(activity));
                break;
            }
        }
    }

    public DeferredClickAction(ForecastTile forecastTile, String state) {
        kind = 0;
        target = forecastTile;
        argument = state;
    }

    public DeferredClickAction(CostTile costTile, Optional optional) {
        kind = 1;
        target = costTile;
        argument = optional;
    }

    public DeferredClickAction(BaseLoginActivity baseLoginActivity, LoginBinding loginBinding) {
        kind = 2;
        target = baseLoginActivity;
        argument = loginBinding;
    }
}
