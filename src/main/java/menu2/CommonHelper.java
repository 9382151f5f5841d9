/*
 * Groups unrelated callbacks in one class: an Rx mapper, a network handler that parses a response
 * body into JSON, an identity interpolator, and small date, time and menu helpers. The
 * constructor's kind affects only apply and convert. getInstance shares one kind-0 instance, which
 * maps to installments.
 */
package menu2;

import app.menu2.PathBuilder;
import app.network.HttpHeaderParser;
import app.network.NetworkResponse;
import app.network.RequestSender;
import app.network.Result;

import android.animation.TimeInterpolator;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.helpshift.network.errors.NetworkError;

import de.zalnolor.incontrol.api.model.invoice.BillingDataResponse;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Function;

import app.contract.mapping.BillingDataMapper;
import app.contract.mapping.ContractMapper;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import network3.ErrorCodes;

import app.contracts2.Contract;
import app.repository.MeterReadingRepository;
import bralatix.Converter;

public class CommonHelper implements Function,RequestSender,TimeInterpolator,Converter{
    private static CommonHelper instance;
    private final int kind;

    public CommonHelper(int n){
        this.kind=n;
    }

    public static synchronized CommonHelper getInstance(){
        if(instance==null){
            instance=new CommonHelper(0);
        }
        return instance;
    }

    @Override
    public Object apply(Object obj){
        // Kind 27 maps a BillingDataResponse; every other kind, including 0, passes the input as a
        // List to ContractMapper.toInstallments.
        switch(this.kind){
            case 27:
                return BillingDataMapper.toBillingData((BillingDataResponse)obj);
            default:
                return ContractMapper.toInstallments((List)obj);
        }
    }

    /** As a callback's converter it maps like apply. */
    @Override
    public Object convert(Object obj){
        return apply(obj);
    }

    @Override
    public Result<JSONObject> execute(NetworkResponse networkResponse) {
        try {
            // The charset comes from the response headers with utf-8 as the fallback; an unknown
            // charset, like malformed JSON, yields a parsing-error result.
            String str = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
            JSONObject object = new JSONObject(str);
            return new Result<>(object);
        } catch (UnsupportedEncodingException e) {
            NetworkError error = new NetworkError(ErrorCodes.PARSING, e);
            Integer statusCode = networkResponse.maxAge;
            return new Result<>(error);
        } catch (JSONException e2) {
            NetworkError error = new NetworkError(ErrorCodes.PARSING, e2);
            Integer statusCode = networkResponse.maxAge;
            return new Result<>(error);
        }
    }

    public LocalDate parseLocalDate(String str,String str2){
        synchronized(this){
            // A new formatter with German locale is built on each call, so month or day names in
            // the text must be German.
            DateTimeFormatter formatter=DateTimeFormatter.ofPattern(str2,Locale.GERMAN);

            try{
                // Any parse failure returns null instead of throwing, so callers must check for
                // null.
                return LocalDate.parse(str,formatter);
            }catch(Exception claim){
                return null;
            }
        }
    }

    public long getLocalTimeMillis(){
        Calendar instance=Calendar.getInstance();
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET, so UTC millis are shifted to
        // local wall time; in UTC+1 with daylight saving the shift is 7,200,000 ms.
        int timeZone=instance.get(15)+instance.get(16);
        return instance.getTimeInMillis()+timeZone;
    }

    public void setMenuItemVisible(Menu menu,int menuItemId){
        // findItem returns null for an unknown id, which makes the next line throw
        // NullPointerException.
        MenuItem item9=menu.findItem(menuItemId);

        item9.setVisible(true);
    }

    public void animateTransform(PathBuilder target,float f,float f2,float f3){
        throw null;
    }

    public void restoreInstanceState(int n,Bundle savedInstanceState){
        throw null;
    }

    @Override
    public float getInterpolation(float input){
        // Linear timing: output equals input.
        return input;
    }

    /**
     * A new reading of a contract in delivery, dated no later than today, leads to the energy
     * check; an edited reading still kept on the device does not.
     */
    public boolean shouldTriggerTelviVik(Contract contract,MeterReadingRepository meterReadingRepository,LocalDate readingDate,boolean isExistingLocalReading){
        // A reading dated today qualifies, since only readings dated after today are excluded.
        return !isExistingLocalReading&&contract.isInDelivery()&&!readingDate.isAfter(LocalDate.now());
    }
}
