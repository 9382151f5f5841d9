/*
 * Maps one contract record from a JSON response onto typed fields, which Gson fills through German
 * keys. The fields cover account, delivery, meter, pricing, renewal, billing cycle and gas
 * conversion data. Most getters return the parsed value as it is, which is null when its key was
 * absent. getPaymentMethod instead falls back to a fixed string, and getTariffs converts each raw
 * tariff object and returns an empty list when none were sent. equals and hashCode cover every
 * field, so two contracts are equal only when all parsed values match.
 */
package contract.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.userdata.Address;
import de.zalnolor.incontrol.api.model.userdata.PredictionContractTypeRemote;
import de.zalnolor.incontrol.api.model.userdata.RemoteBankingAccount;
import de.zalnolor.incontrol.api.model.userdata.RemoteContractDurationUnit;
import de.zalnolor.incontrol.api.model.userdata.RemoteCustomer;
import de.zalnolor.incontrol.api.model.userdata.RemoteDeliveryState;
import de.zalnolor.incontrol.api.model.userdata.RemoteMeter;
import de.zalnolor.incontrol.api.model.userdata.RemoteMeterFlex;
import de.zalnolor.incontrol.api.model.userdata.RemotePriceData;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mappers.ForecastErrorMapper;

public class RemoteContract {

  /**
   * Each field takes its value from the JSON key named in its SerializedName; Gson sets the
   * private fields directly, and an absent key leaves the field null.
   */
  @SerializedName("Vertragskontonummer")
  private String contractAccountNumber;

  @SerializedName("Vertragsnummer")
  private String contractNumber;

  @SerializedName("ProduktBeschreibung")
  private String productDescription;

  @SerializedName("Lieferstatus")
  private RemoteDeliveryState deliveryState;

  @SerializedName("Vertragsbeginn")
  private String contractStart;

  @SerializedName("Lieferbeginn")
  private String deliveryStart;

  @SerializedName("Lieferende")
  private String deliveryEnd;

  @SerializedName("Zaehler")
  private RemoteMeter meter;

  @SerializedName("ZaehlerFlex")
  private List<RemoteMeterFlex> flexMeters;

  @SerializedName("VorgaengerVertrag")
  private String predecessorContract;

  @SerializedName("NachfolgerVertrag")
  private String successorContract;

  @SerializedName("Lieferadresse")
  private Address deliveryAddress;

  @SerializedName("Bankverbindung")
  private RemoteBankingAccount bankAccount;

  @SerializedName("Zahlweg")
  private String paymentMethod;

  @SerializedName("IstYelloVertrag")
  private Boolean isYelloContract;

  @SerializedName("Preisdaten")
  private List<RemotePriceData> priceData;

  /**
   * The only public field, read directly because it has no getter; each tier carries its own
   * bounds and price data.
   */
  @SerializedName("PreisdatenStaffel")
  public List<PriceTier> priceTiers;

  @SerializedName("Vertragsname")
  private String contractName;

  @SerializedName("Verlaengerung")
  private String renewalPeriod;

  /**
   * Holds only the count; its unit comes from renewalTimeUnit, and both stay null when the JSON
   * omits them.
   */
  @SerializedName("Verlaengerungsfrist")
  private Long renewalDeadline;

  @SerializedName("VerlaengerungZeiteinheit")
  private RemoteContractDurationUnit renewalTimeUnit;

  @SerializedName("KuendigungZum")
  private String terminationDate;

  @SerializedName("TurnusEnde")
  private String cycleEnd;

  @SerializedName("Jahresverbrauch")
  private Double annualConsumption;

  /**
   * Stored as raw JSON objects and converted to strings only when getTariffs is called.
   */
  @SerializedName("Tarife")
  private List<JsonObject> tariffs;

  @SerializedName("TurnusAnfang")
  private String cycleStart;

  @SerializedName("GasBrennwert")
  private Double gasCalorificValue;

  @SerializedName("GasZustandszahl")
  private Double gasCompressibility;

  @SerializedName("PrognosenSparte")
  private PredictionContractTypeRemote predictionType;

  @SerializedName("Vertragspartner")
  private RemoteCustomer customer;

  @SerializedName("LeistungsverweigerungsrechtGueltigBis")
  private String rightToRefuseUntil;

  @SerializedName("DscLinkout")
  private String dscLinkout;

  /**
   * Boxed Boolean, so an absent key yields null rather than false, and callers must handle all
   * three states.
   */
  public Boolean getYelloContract() {
    return isYelloContract;
  }

  public RemoteContractDurationUnit getRenewalTimeUnit() {
    return renewalTimeUnit;
  }

  public Long getRenewalDeadline() {
    return renewalDeadline;
  }

  public String getContractNumber() {
    return contractNumber;
  }

  public RemoteCustomer getCustomer() {
    return customer;
  }

  public Address getDeliveryAddress() {
    return deliveryAddress;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares the exact class, so an instance of any subclass never equals a plain
    // RemoteContract, unlike the instanceof check in PriceTier.
    if (o == null || RemoteContract.class != o.getClass()) {
      return false;
    }
    RemoteContract that = (RemoteContract) o;
    // Delivery state, renewal unit and prediction type are compared with ==; every other field
    // goes through Objects.equals, where two nulls count as equal.
    return Objects.equals(contractAccountNumber, that.contractAccountNumber)
        && Objects.equals(contractNumber, that.contractNumber)
        && Objects.equals(productDescription, that.productDescription)
        && deliveryState == that.deliveryState && Objects.equals(contractStart, that.contractStart)
        && Objects.equals(deliveryStart, that.deliveryStart) && Objects.equals(deliveryEnd, that.deliveryEnd)
        && Objects.equals(meter, that.meter) && Objects.equals(flexMeters, that.flexMeters)
        && Objects.equals(predecessorContract, that.predecessorContract) && Objects.equals(successorContract, that.successorContract)
        && Objects.equals(deliveryAddress, that.deliveryAddress) && Objects.equals(bankAccount, that.bankAccount)
        && Objects.equals(paymentMethod, that.paymentMethod) && Objects.equals(isYelloContract, that.isYelloContract)
        && Objects.equals(priceData, that.priceData) && Objects.equals(priceTiers, that.priceTiers)
        && Objects.equals(contractName, that.contractName) && Objects.equals(renewalPeriod, that.renewalPeriod)
        && Objects.equals(renewalDeadline, that.renewalDeadline) && renewalTimeUnit == that.renewalTimeUnit
        && Objects.equals(terminationDate, that.terminationDate) && Objects.equals(cycleEnd, that.cycleEnd)
        && Objects.equals(annualConsumption, that.annualConsumption) && Objects.equals(tariffs, that.tariffs)
        && Objects.equals(cycleStart, that.cycleStart) && Objects.equals(gasCalorificValue, that.gasCalorificValue)
        && Objects.equals(gasCompressibility, that.gasCompressibility) && predictionType == that.predictionType
        && Objects.equals(customer, that.customer) && Objects.equals(rightToRefuseUntil, that.rightToRefuseUntil)
        && Objects.equals(dscLinkout, that.dscLinkout);
  }

  public String getDeliveryEnd() {
    return deliveryEnd;
  }

  public String getDeliveryStart() {
    return deliveryStart;
  }

  public RemoteDeliveryState getDeliveryState() {
    return deliveryState;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal contracts share a hash code; a
    // field added to one method must be added to the other.
    return Objects.hash(contractAccountNumber, contractNumber, productDescription, deliveryState,
        contractStart, deliveryStart, deliveryEnd, meter, flexMeters, predecessorContract, successorContract,
        deliveryAddress, bankAccount, paymentMethod, isYelloContract, priceData, priceTiers, contractName,
        renewalPeriod, renewalDeadline, renewalTimeUnit, terminationDate, cycleEnd, annualConsumption,
        tariffs, cycleStart, gasCalorificValue, gasCompressibility, predictionType, customer,
        rightToRefuseUntil, dscLinkout);
  }

  public String getProductDescription() {
    return productDescription;
  }

  public String getDscLinkout() {
    return dscLinkout;
  }

  public Double getGasCalorificValue() {
    return gasCalorificValue;
  }

  public Double getGasCompressibility() {
    return gasCompressibility;
  }

  public String getRightToRefuseUntil() {
    return rightToRefuseUntil;
  }

  public RemoteMeter getMeter() {
    return meter;
  }

  public List<RemoteMeterFlex> getFlexMeters() {
    return flexMeters;
  }

  /**
   * Boxed Double, null when the JSON has no annual consumption.
   */
  public Double getAnnualConsumption() {
    return annualConsumption;
  }

  public String getPaymentMethod() {
    // Null or empty input falls back to a fixed default string. The field itself is left as
    // parsed, so equals and hashCode still see the raw value.
    if (paymentMethod == null || paymentMethod.isEmpty()) {
      return "\u00dcberweisung";
    }

    return paymentMethod;
  }

  public PredictionContractTypeRemote getPredictionType() {
    return predictionType;
  }

  public List<RemotePriceData> getPriceData() {
    return priceData;
  }

  /**
   * Returns the same field as getProductDescription.
   */
  public String getDescription() {
    return productDescription;
  }

  public String getRenewalPeriod() {
    return renewalPeriod;
  }

  public String getContractStart() {
    return contractStart;
  }

  /**
   * Builds a new list on every call, so changes to the result do not reach the parsed data; with
   * no tariffs key it returns an empty list, not null.
   */
  public List<String> getTariffs() {
    if (tariffs == null) {
      return new ArrayList<>();
    }
    // The raw cast lets the mapped results be returned as List<String>; each element is whatever
    // ForecastErrorMapper.JSON_TO_STRING returns for one tariff object.
    return (List) tariffs.stream().map(ForecastErrorMapper.JSON_TO_STRING).collect(Collectors.toList());
  }

  public String getTerminationDate() {
    return terminationDate;
  }

  public String getCycleEnd() {
    return cycleEnd;
  }

  public String getCycleStart() {
    return cycleStart;
  }
}
