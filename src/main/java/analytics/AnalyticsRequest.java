package analytics;

import app.contract.ContractDetails;
import app.wizard.WizardView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.basicemptyscreens.tile.AddMeterReadingFirstStepTile;
import de.zalnolor.incontrol.application.basicemptyscreens.tile.ContractExpiredTile;
import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;
import de.zalnolor.repository_contract.user_data.ContractType;

import ui.syvivo.ProfileConsumptionView;

/**
 * One holder that serves several screens; kind is fixed by the constructor used:
 * 0 the non-customer profile's consumption step (the wizard as view, the profile's id and the
 * consumption the user types), 1 the contract-expired tile of the cost and consumption screens,
 * 2 the first step tile of their empty screens, 3 the campaign keys' cache switch,
 * 4 a chat engine request's data. track() fills a tile from what it was given.
 */
public class AnalyticsRequest {

    public final int kind;
    public final Object view;
    public Object contractId;
    public Object consumption;
    public Object contractType;
    public Object viewState;
    public Object text;
    /** Kind 4: a chat engine request's parameters, and the endpoint it is sent to. */
    public java.util.Map<String, String> params;
    public Object endpoint;

    public AnalyticsRequest(WizardView view, ProfileConsumptionView step, ContractDetails details) {
        this.kind = 0;
        this.view = view;
        if (details != null) {
            this.contractId = details.getInvoiceNumber();
        }
    }

    public AnalyticsRequest(ContractExpiredTile tile, ContractType contractType, String text) {
        this.kind = 1;
        this.view = tile;
        this.contractType = contractType;
        this.text = text;
    }

    public AnalyticsRequest(AddMeterReadingFirstStepTile tile, EmptyScreenViewState viewState, ContractType contractType) {
        this.kind = 2;
        this.view = tile;
        this.viewState = viewState;
        this.contractType = contractType;
    }

    /** Kind 3: the campaign keys' cache switch (notification.CampaignKeys.cache), kept as text. */
    public AnalyticsRequest(boolean enabled) {
        this.kind = 3;
        this.view = null;
        this.text = enabled;
    }

    /** Kind 4: the data of a chat engine request (its parameters). */
    public AnalyticsRequest(java.util.Map<String, String> params) {
        this.kind = 4;
        this.view = null;
        this.params = params;
    }

    public void track() {
        switch (kind) {
            case 1: {
                ContractExpiredTile tile = (ContractExpiredTile) view;
                tile.binding.icon.setImageResource(iconRes((ContractType) contractType));
                tile.binding.infoBox.setText((String) text);
                return;
            }
            case 2: {
                AddMeterReadingFirstStepTile tile = (AddMeterReadingFirstStepTile) view;
                tile.binding.iconView.setImageResource(iconRes((ContractType) contractType));
                tile.binding.titleText.setText(titleRes((EmptyScreenViewState) viewState));
                return;
            }
            default:
                // The consumption step's values are read by its click listener.
        }
    }

    public static int iconRes(ContractType contractType) {
        if (contractType == ContractType.GAS) {
            return R.drawable.icon_gas_yellow;
        }
        if (contractType == ContractType.HEAT_ELECTRICITY) {
            return R.drawable.icon_heat_electricity_yellow;
        }
        return R.drawable.icon_electricity_yellow;
    }

    /**
     * The empty screen shows the first step tile for a missing first or second reading and for a
     * reading still on its way or under validation.
     */
    public static int titleRes(EmptyScreenViewState viewState) {
        switch (viewState) {
            case SUBMIT_FIRST_METER_READING:
                return R.string.empty_screen_two_meter_readings_required;
            case METER_READING_BEING_TRANSMITTED:
                return R.string.empty_screen_meter_reading_offline;
            case METER_READING_BEING_VALIDATED:
                return R.string.meter_reading_being_validated_warning;
            default:
                return R.string.empty_screen_one_meter_reading_required;
        }
    }

    /**
     * The designer's current selection (proposition, activity type).
     */
    public static state.AnalyticsRequest getSession() {
        return state.AnalyticsRequest.current();
    }
}
