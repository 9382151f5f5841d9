/*
 * Gson request body that carries a list of RemotePriceData under the Preisdaten key.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.userdata.RemotePriceData;

import java.util.List;

@Keep
public class FriendMeterReadingsRequest {

    @SerializedName("Preisdaten")
    public List<RemotePriceData> priceData;
}
