/*
 * Serializable bank account record holding the account number and bank code, the IBAN and BIC, the
 * bank name and the account holder, mapped from the German JSON keys in the annotations. It has no
 * setters, so values come from the constructor or from deserialization.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class RemoteBankingAccount implements Serializable
{
    private static final long serialVersionUID = -7975685317924023654L;
    @SerializedName("Kontonummer")
    private String accountNumber;

    @SerializedName("Bankleitzahl")
    private String bankCode;

    @SerializedName("Iban")
    private String iban;

    @SerializedName("Bic")
    private String bic;

    @SerializedName("Bankname")
    private String nameOfBank;

    @SerializedName("Kontoinhaber")
    private String accountHolder;

    /**
     * The arguments run account number, bank code, IBAN, BIC, bank name, holder. All six are
     * Strings, so swapping two compiles silently, and positional calls must keep this order.
     */
    public RemoteBankingAccount(String accountNumber, String bankCode, String iban, String bic, String nameOfBank, String accountHolder) {
        this.accountNumber = accountNumber;
        this.bankCode = bankCode;
        this.iban = iban;
        this.bic = bic;
        this.nameOfBank = nameOfBank;
        this.accountHolder = accountHolder;
    }

    /**
     * Unlike Address, these getters return the fields unchanged, so null values reach the caller.
     */
    public String getAccountHolder() {
        return accountHolder;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBic() {
        return bic;
    }

    public String getIban() {
        return iban;
    }

    public String getNameOfBank() {
        return nameOfBank;
    }
}
