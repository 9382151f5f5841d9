/*
 * Helper methods for a menu screen and an installment check. They inflate the action menu and
 * reveal the add-invoice item, and they parse HTTP responses into JSON arrays as a RequestSender.
 * They also convert repository contract and consumption data into menu and installment types. The
 * class keeps no state, so the calls can come in any order: inflateActionMenu relies on
 * getActionItemId, and map relies on hasRecommendedInstallment, which in turn relies on
 * hasInstallmentSuggestion.
 */
package app.menu2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.helpshift.network.errors.NetworkError;

import app.network.HttpHeaderParser;
import app.network.NetworkResponse;
import app.network.RequestSender;
import app.network.Result;
import network3.ErrorCodes;
import app.contracts2.Contract;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.headerbar.action_items.ActionItemType;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;
import de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck;
import de.zalnolor.repository_contract.user_data.ContractType;

import java.io.UnsupportedEncodingException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.threeten.bp.LocalDate;

import installment.ConsumptionReport;
import costs.ConsumptionCost;

public class ActionItemMenuHelper implements RequestSender {

  // the argument is not used
  public ActionItemMenuHelper(int kind) {
  }

  /**
   * inflates the action menu
   * @param actionItemType the type of the action item to show
   * @param menu the menu to inflate on
   * @param menuInflater the inflater
   */
  public void inflateActionMenu(ActionItemType actionItemType, Menu menu,
                                MenuInflater menuInflater) {
    Intrinsics.checkNotNullParameter(actionItemType, "actionItemType");
    Intrinsics.checkNotNullParameter(menu, "menu");
    Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");

    // The menu is inflated before the NONE check, so NONE still gets the menu; only the visibility
    // change below is skipped.
    menuInflater.inflate(R.menu.action_item_menu, menu);

    if (actionItemType == ActionItemType.NONE) {
      return;
    }
    // Any type other than NONE must be ADD_INVOICE, because getActionItemId throws AssertionError
    // for every other value; the item made visible below is fixed and does not come from this id.
    int idToPressUnused = getActionItemId(actionItemType);
    MenuItem menuItem = menu.findItem(R.id.action_add_invoice);
    if (menuItem != null) {
      menuItem.setVisible(true);
    }
  }

  @Override
  public Result<JSONArray> execute(NetworkResponse response) {
    String jsonString = "";
    try {
      // The charset is read from the response headers, with utf-8 passed as the default.
      jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
      JSONArray jsonResponse = new JSONArray(jsonString);
      return new Result<>(jsonResponse);
    } catch (UnsupportedEncodingException e) {
      Integer maxAge = response.maxAge;
      return new Result<>(new NetworkError(ErrorCodes.PARSING, e));
    } catch (JSONException je) {
      Integer maxAge = response.maxAge;
      return new Result<>(new NetworkError(ErrorCodes.PARSING, je));
    }
  }

  public String getDeliveryStreet(Contract contract) {
    // Returns null, not an empty string, when the contract has no delivery address.
    String deliveryStreet = contract.getDeliveryAddress().isPresent() ? contract.getDeliveryAddress()
        .get().getFormattedStreet() : null;
    return deliveryStreet;
  }

  // draws a straight edge along the x axis up to the given length
  public void drawStraightEdge(float length, float offset, float percentage, PathBuilder path) {
    path.lineTo(length, 0f);
  }

  /**
   * @param actionItemType type of action item
   * @return id of menu item
   */
  public int getActionItemId(final ActionItemType actionItemType) {
    // Only ADD_INVOICE has a menu id; NONE and every other type reach the AssertionError.
    switch (actionItemType) {
      case ADD_INVOICE:
        return R.id.action_add_invoice;
      default:
        throw new AssertionError("Unexpected action item type: " + actionItemType);
    }
  }

  public boolean hasRecommendedInstallment(final ConsumptionReport consumptionReport) {
    // Both conditions are needed: a recommended amount counts only when one of the two suggestion
    // checks also holds.
    return consumptionReport.getRecommendedInstallmentInEuro().isPresent()
        && hasInstallmentSuggestion(consumptionReport);
  }

  public boolean hasInstallmentSuggestion(final ConsumptionReport consumptionReport) {
    // Only the refund and shortfall variants that carry an installment suggestion qualify; other
    // SuggestedInstallmentCheck values return false.
    return consumptionReport.getSuggestedInstallmentCheck() ==
        SuggestedInstallmentCheck.RefundWithInstallmentSuggestion
        || consumptionReport.getSuggestedInstallmentCheck() ==
        SuggestedInstallmentCheck.ShortfallWithInstallmentSuggestion;
  }

  public MenuContract.MenuView.ContractType toMenuContractType(ContractType repositoryContractType) {
    MenuContract.MenuView.ContractType contractType;
    switch (repositoryContractType) {
      // UNKNOWN falls through to ELECTRICITY, so unknown contracts are shown as electricity;
      // values outside these four throw NoWhenBranchMatchedException.
      case UNKNOWN:
      case ELECTRICITY:
        contractType = MenuContract.MenuView.ContractType.ELECTRICITY;
        break;
      case GAS:
        contractType = MenuContract.MenuView.ContractType.GAS;
        break;
      case HEAT_ELECTRICITY:
        contractType = MenuContract.MenuView.ContractType.POWER_BASED_HEATING;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return contractType;
  }

  /**
   * The meterReadingsUpdateAdvisable argument is passed on unchanged and is not recomputed from
   * the report.
   */
  public InstallmentCheckData map(final Contract contract,
      final ConsumptionReport consumptionReport, final ConsumptionCost consumptionCost,
      boolean meterReadingsUpdateAdvisable) {
    final ContractType contractType = contract.getContractType();
    // Missing bounds and a missing current installment become 0 rather than null; Math.round
    // rounds halves up, so 49.5 becomes 50 and 49.4 becomes 49.
    final int lowerBound = (int) Math
        .round(consumptionReport.getInstallmentLowerBound().orElse(0.0d));
    final int upperBound = (int) Math
        .round(consumptionReport.getInstallmentUpperBound().orElse(0.0d));
    final int currentInstallment = (int) Math
        .round(consumptionReport.getCurrentInstallmentEuro().orElse(0.0d));
    final Integer recommendedInstallment;
    // The recommended amount is kept only when hasRecommendedInstallment passes, so an amount that
    // is present without a suggestion check still maps to null.
    if (hasRecommendedInstallment(consumptionReport)) {
      recommendedInstallment = (int) Math
          .round(consumptionReport.getRecommendedInstallmentInEuro().get());
    } else {
      recommendedInstallment = null;
    }
    // A null consumptionCost yields a null cost instead of an exception.
    final Integer costInEuro = consumptionCost != null ? (int) Math
        .round(consumptionCost.getTotalCostInEuro()) : null;
    final Integer bookedTurnusCount = consumptionReport.getOpenInstallmentsCount()
        .orElse(null);
    final Double bookedTurnusAmount = consumptionReport.getBookedInstallmentAmountInTurnus()
        .orElse(null);
    final LocalDate dueDate = consumptionReport.getNextInstallmentDueDate().orElse(null);
    final Boolean consultationPossible = consumptionReport.getInstallmentConsultationPossible();
    final boolean installmentBlacklisted = consumptionReport.getCustomerIsBadPayer();
    // The turnus start and end are reduced to plain LocalDate values.
    final LocalDate contractDeliveryStartDate = contract.getTurnusStart().toLocalDate();
    final LocalDate contractDeliveryEndDate = contract.getTurnusEnd().toLocalDate();
    // The argument order must match the InstallmentCheckData constructor; neighbouring arguments
    // share types (int, Integer, LocalDate), so a swap would still compile.
    return new InstallmentCheckData(contractType, lowerBound, upperBound,
        currentInstallment, recommendedInstallment, costInEuro,
        bookedTurnusCount, bookedTurnusAmount, dueDate,
        meterReadingsUpdateAdvisable, consultationPossible, installmentBlacklisted,
        contractDeliveryStartDate, contractDeliveryEndDate);
  }
}
