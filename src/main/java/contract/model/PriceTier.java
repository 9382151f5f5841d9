/*
 * Holds one price tier read by Gson from German-keyed JSON: an optional lower and upper bound plus
 * the price data that applies between them. Equality and hashing use all three fields, and a null
 * matches only a null, so two tiers parsed from identical JSON are equal.
 */
package contract.model;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.userdata.RemotePriceData;

import java.util.List;
import java.util.Objects;

public class PriceTier {

  @SerializedName("StaffelpreisVon")
  private Double minPrice;

  @SerializedName("StaffelpreisBis")
  private Double maxPrice;

  @SerializedName("Preisdaten")
  private List<RemotePriceData> priceData;

  public List<RemotePriceData> getPriceData() {
    return priceData;
  }

  public Double getMinPrice() {
    return minPrice;
  }

  public Double getMaxPrice() {
    return maxPrice;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PriceTier)) {
      return false;
    }
    PriceTier priceTier = (PriceTier) o;
    return Objects.equals(minPrice, priceTier.minPrice)
        && Objects.equals(maxPrice, priceTier.maxPrice)
        && Objects.equals(priceData, priceTier.priceData);
  }

  @Override
  public int hashCode() {
    return Objects.hash(minPrice, maxPrice, priceData);
  }
}
