/*
 * Holds the six bank-account values passed to the constructor and returns each one unchanged
 * through a getter, so the BankingAccount contract gets an object whose fields are set once and
 * have no setters. No equals or hashCode is defined, so two instances holding the same values are
 * still unequal.
 */
package de.zalnolor.repository.dto.user_data.contract_container.banking_account;

import androidx.annotation.Keep;

import contracts.BankingAccount;

@Keep
public class BankingAccountImpl implements BankingAccount {

    private String accountNumber;
    private String bankCode;
    private String iban;
    private String bic;
    private String nameOfBank;
    private String accountHolder;

    /**
     * Any argument may be null; nothing is checked or trimmed, and every getter returns exactly
     * what was passed here.
     */
    public BankingAccountImpl(String accountNumber, String bankCode, String iban, String bic, String nameOfBank, String accountHolder) {
        this.accountNumber = accountNumber;
        this.bankCode = bankCode;
        this.iban = iban;
        this.bic = bic;
        this.nameOfBank = nameOfBank;
        this.accountHolder = accountHolder;
    }

    public String getAccountHolder() {
        return this.accountHolder;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBic() {
        return this.bic;
    }

    public String getIban() {
        return this.iban;
    }

    public String getNameOfBank() {
        return this.nameOfBank;
    }

}
