/*
 * Puts several unrelated filters into one Predicate class. Each constructor stores its argument
 * and a kind number. test then casts the criteria and the item by that kind, so the items tested
 * must be of the type that kind expects, or a ClassCastException follows.
 */
package app.base;

import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.helpers.MonthlyConsumptionDto;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.OptimizationAssetResponse;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.SentimentType;
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource;

import app.billing.CalculationContext;
import app.contracts2.Contract;
import app.emptyscreen.EmptyScreenStateResolver;
import app.meterreading3.MeterReadingSummary;
import app.predicates.ContractPredicates;
import app.util.DateTimeUtils;
import consumption.ui.MonthlyConsumptionPresenter;

import java.util.function.Predicate;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public final class FilterPredicate implements Predicate {
	public final int kind;

	public final Object criteria;

	public FilterPredicate(Class criteria) {
		this.kind = 0;
		this.criteria = criteria;
	}

	public FilterPredicate(ScreenDependencies criteria) {
		this.kind = 1;
		this.criteria = criteria;
	}

	public FilterPredicate(LocalDate criteria) {
		this.kind = 2;
		this.criteria = criteria;
	}

	public FilterPredicate(EmptyScreenStateResolver criteria) {
		this.kind = 3;
		this.criteria = criteria;
	}

	public FilterPredicate(CalculationContext criteria) {
		this.kind = 4;
		this.criteria = criteria;
	}

	public FilterPredicate(MonthlyConsumptionPresenter criteria) {
		this.kind = 5;
		this.criteria = criteria;
	}

	public FilterPredicate(Contract criteria) {
		this.kind = 6;
		this.criteria = criteria;
	}

	public FilterPredicate(SentimentType criteria) {
		this.kind = 7;
		this.criteria = criteria;
	}

	@Override
	public final boolean test(Object item) {
		// Kinds 0 to 7 match the constructor order. Kind 7 (SentimentType) is handled by the
		// default branch.
		switch(kind) {
			case 0: {
				MenuContract.MenuView.MenuItem menuItem = (MenuContract.MenuView.MenuItem) item;
				return menuItem.getTargetClass() == (Class) criteria;
			}
			// && binds tighter than ||. A contract is rejected when it is null, when the global
			// flag is set, or when its own flag is set and it has at most one included,
			// customer-sourced, relevant reading. Example: with the contract's flag set, 1 such
			// reading gives false and 2 give true. The blockingGet calls block the calling thread.
			case 1: {
				ScreenDependencies dependencies = (ScreenDependencies) criteria;
				Contract contract = (Contract) item;
				return !(contract == null
						|| dependencies.schedulers.isGlobalFlagSet().blockingGet().booleanValue()
						|| dependencies.schedulers.isFlagSetFor(contract.getContractNumber()).blockingGet().booleanValue()
						&& ((List) dependencies.contracts
								.loadReadings(contract.isYelloContract(), contract.getContractNumber()).blockingGet()).stream()
						.filter(ContractPredicates.INCLUDED).filter(ReadingFilter.CUSTOMER_SOURCE)
						.filter(ContractPredicates.RELEVANT).count() <= 1L);
			}
			case 2:
				return ((MeterReadingSummary) item).getDateTime().toLocalDate().isEqual((LocalDate) criteria);
			// Accepts uploaded customer readings dated at most 7 days before today. A reading 3
			// days old gives 3 ≤ 7, so true; 8 days old gives false. Future dates count negative
			// and also pass.
			case 3: {
				MeterReadingSummary summary = (MeterReadingSummary) item;
				if (summary.isUploaded() && summary.getSource() == ReadingSource.CUSTOMER) {
					LocalDate date = summary.getDateTime().toLocalDate();
					LocalDateTime now = DateTimeUtils.now();
					if (date.until(now, ChronoUnit.DAYS) <= 7L) {
						return true;
					}
				}
				return false;
			}
			case 4:
				// Keeps dates on or before the billing end date, so the end date itself is kept.
				return !((LocalDate) item).isAfter(((CalculationContext) criteria).billingEndDate);
			case 5:
				// Keeps entries whose month equals the presenter's current month.
				return ((MonthlyConsumptionPresenter) criteria).currentMonth.equals(((MonthlyConsumptionDto) item).month);
			case 6:
				// Keeps times at or after the contract's turnus start.
				return !((LocalDateTime) item).isBefore(((Contract) criteria).getTurnusStart());
			default:
				return ((OptimizationAssetResponse) item).getSentimentType().equals((SentimentType) criteria);
		}
	}
}
