package lanteza;

import app.contracts2.Contract;
import app.installment2.InstallmentCheckInput;

import org.threeten.bp.LocalDate;

import xl.s_2;

/**
 * Loads the comparison input and the forecast for one contract at currentDate.
 */
public interface TelviVikSource {

    s_2<InstallmentCheckInput> loadComparison(Contract contract, LocalDate currentDate);

    xl.a_2 loadForecast(Contract contract, LocalDate currentDate, boolean checkOnlyReadings);

}
