/*
 * Declares the friends profile's writes, each a Completable, and two reads of its ContractDetails.
 * getFriendsProfile yields the details directly, while getOptionalFriendsProfile wraps them so
 * that absence is an empty Optional rather than an error.
 */
package app.repository;

import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;
import de.zalnolor.repository.dto.friends_profile.MeterType;
import de.zalnolor.repository_contract.user_data.Installment;

import app.contract.ContractDetails;
import app.storage.TaggedWrapper;

import java.util.Optional;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface FriendsProfileRepository {
    /**
     * The two trailing booleans sit side by side, so a swapped pair still compiles.
     */
    Completable addFriendAccount(int accountType, String firstName, String lastName, boolean createFlag, boolean clearFlag);

    Completable renameFriendAccount(String contractNumber, String contractName);

    Completable updateFriendMeters(String contractNumber, long orgValue, List<Integer> flags);

    Single<Optional<ContractDetails>> getOptionalFriendsProfile();

    Completable updateInstallmentPlan(String contractNumber, InstallmentPlanType type, List<Installment> flags);

    Completable extendBillingPeriod(String contractNumber);

    Single<ContractDetails> getFriendsProfile();

    /**
     * There are eleven positional parameters, including two ints, three doubles and two booleans
     * in a row, so reordering arguments of the same type compiles silently; match the declared
     * order exactly.
     */
    Completable createFriendProfile(String firstName, int familyMembers, int age, MeterType meterType, long customerNumber, InstallmentPlanType installmentPlan, double monthlyCost, double annualCost, double consumptionAdvance, boolean notificationsEnabled, boolean emailNotifications);

    Completable updateConsentSettings(TaggedWrapper wrapper);

    /** Drops the stored friends profile, so the next read loads it anew. */
    Completable clearProfile();
}
