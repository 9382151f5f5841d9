/*
 * Runs one of two jobs as an RxJava Action, chosen by which constructor built it. The Intent
 * constructor sets kind 0 and forwards an e-mail address to LoginCallbacks. The repository
 * constructor sets kind 1 and schedules turnus-end reminder notifications for selected contracts.
 * payload and target hold the constructor arguments as Object and are cast back in run according
 * to kind.
 */
package app.notify;

import android.content.Intent;
import android.os.PersistableBundle;

import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.reminder.TurnusEndReminderNotifications;
import app.factory.ReadingUtilsKt;
import de.zalnolor.incontrol.data.ContractDataRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.threeten.bp.LocalDate;

public final class ContractReminderTask implements io.reactivex.functions.Action {
  public final int kind;
  public final Object payload;
  public final Object target;

  public ContractReminderTask(Intent intent, LoginCallbacks loginCallbacks) {
    this.kind = 0;
    this.payload = intent;
    this.target = loginCallbacks;
  }

  public ContractReminderTask(
      ContractDataRepository contractDataRepository,
      UserContracts userContracts) {
    this.kind = 1;
    this.payload = contractDataRepository;
    this.target = userContracts;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        {
          Intent intent = (Intent) this.payload;
          LoginCallbacks loginCallbacks = (LoginCallbacks) this.target;
          // Passes an empty string when the intent is null or has no key.emailAddress extra.
          loginCallbacks.onEmailChanged(intent != null && intent.hasExtra("key.emailAddress") ? intent.getStringExtra("key.emailAddress") : "");
          return;
        }
      default:
        {
          ContractDataRepository contractDataRepository = (ContractDataRepository) this.payload;
          UserContracts userContracts = (UserContracts) this.target;
          TurnusEndReminderNotifications turnusEndReminderNotifications = contractDataRepository.turnusEndReminderNotifications;
          Iterable contracts = userContracts.getContracts();
          // Contracts are first collected into a list, keeping only those whose customer check on
          // the contract returns true, and only these get reminders.
          ArrayList<Contract> yelloContracts = new ArrayList<>();
          for (Object item : contracts) {
            if (((Contract) item).isYelloCustomer()) {
              yelloContracts.add((Contract) item);
            }
          }
          for (Contract contract : yelloContracts) {
            LocalDate localDate = contract.getTurnusEnd().toLocalDate();
            // Each selected contract gets up to two reminders, 14 and 2 days before its turnus
            // end. With the end on day D and today at D-5, the D-14 reminder is skipped and only
            // D-2 is scheduled.
            for (Iterator it3 = java.util.Arrays.asList(new Long[]{14L, 2L}).iterator(); it3.hasNext();) {
              long daysBefore = ((Number) it3.next()).longValue();
              LocalDate reminderDay = LocalDate.from(localDate).minusDays(daysBefore);
              // Reminder days before the current date are not scheduled.
              if (reminderDay.isBefore(turnusEndReminderNotifications.localDateWrapper.getToday())) {
                continue;
              }
              // UUID based on contract number and reminder date
              UUID uuid = new UUID((long) contract.getContractNumber().hashCode(), (long) reminderDay.hashCode());
              // The same contract number and reminder day always give the same int id. The bundle
              // carries the contract number plus the reminder day and turnus end as ISO date
              // strings.
              int id = uuid.hashCode();
              PersistableBundle bundle = new PersistableBundle();
              bundle.putString("contract_number", contract.getContractNumber());
              bundle.putString("range_start", reminderDay.toString());
              bundle.putString("range_end", localDate.toString());
              turnusEndReminderNotifications.notificationSystem.schedule(
                  new TurnusEndReminderNotifications.TurnusEndReminderBuilder(id, bundle),
                  ReadingUtilsKt.randomReadingTime(reminderDay));
            }
          }
          return;
        }
    }
  }
}
