/*
 * Bundles two RxJava consumers, picked by caseIdentifier. Case 0 handles a failed survey
 * submission for NpsSurveyPresenter. Case 1 pairs an Optional with the highest-ranked stored
 * reading of a contract and hands both to a BiConsumer. Receiver and parameters are held as
 * Objects and cast back inside accept.
 */
package app.survey2;

import android.app.Activity;

import de.zalnolor.incontrol.R;

import app.base.ErrorHandlerProvider;
import contract.info.ContractInfo;
import app.contracts2.Contract;
import logging.Logger;
import mappers.ContractItemMapper;
import app.meterreading.presenter.MeterReadingPresenter;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.util.Comparator;
import java.util.Optional;

import java.util.Objects;

public final class ResultHandler implements Consumer {
	public final int caseIdentifier;
	public final Object receiver;
	public final Object param0;
	public final Object param1;

	@Override
	public final void accept(Object p1) throws Exception {
		switch (this.caseIdentifier) {
			case 0: {
				final NpsSurveyPresenter presenter = (NpsSurveyPresenter) this.receiver;
				final Activity activity = (Activity) this.param0;
				final ErrorHandlerProvider errorHandler = (ErrorHandlerProvider) param1;
				// The emitted value is the chain's Throwable; it is logged, and the user sees the
				// same banner that handleResult shows for missing extras.
				final Throwable throwable = (Throwable) p1;
				final Throwable throwable2 = throwable;
				Objects.requireNonNull(presenter);
				Logger.logError(throwable2, "Failed to send results to Zenloop");
				errorHandler.showMessage(activity.getString(R.string.nps_survey_error_banner_message));
				return;
			}
			default: {
				final MeterReadingPresenter presenter2 = (MeterReadingPresenter) this.receiver;
				final BiConsumer callback = (BiConsumer) this.param0;
				final ContractInfo contract = (Contract) param1;
				// The contract's readings are ranked by ContractItemMapper.SORT_KEY; an empty list
				// gives Optional.empty as the second argument.
				callback.accept((Optional) p1, (presenter2.dataSource.getReadings(contract.getContractNumber())).stream().max(Comparator.comparing(ContractItemMapper.SORT_KEY)));
				return;
			}
		}
	}

	public ResultHandler(final MeterReadingPresenter receiver, final BiConsumer param0, final Contract param1) {
		super();
		// Identifier 1, handled by the default branch.
		this.caseIdentifier = 1;
		final Object p1 = receiver;
		this.receiver = p1;
		final Object p2 = param0;
		this.param0 = p2;
		final Object p3 = param1;
		this.param1 = p3;
	}

	public ResultHandler(final NpsSurveyPresenter receiver, final Activity param0, final ErrorHandlerProvider param1) {
		super();
		this.caseIdentifier = 0;
		final Object p1 = receiver;
		this.receiver = p1;
		final Object p2 = param0;
		this.param0 = p2;
		final Object p3 = param1;
		this.param1 = p3;
	}
}
