package app.dsc.help;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import app.resources.ActivityContextHolder;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job I1 (help link-out): the help page's address keeps its own query and gets the device and
 * app version that the help centre reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DscLinkoutUriBuilderTest {

    @Test
    public void helpLinkCarriesDeviceAndAppVersion() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityContextHolder contextHolder = new ActivityContextHolder();
        contextHolder.activityRef = new WeakReference<>(activity);

        Uri uri = new DscLinkoutUriBuilder(contextHolder).buildUri("https://hilfe.example.org/lastschrift?src=app");

        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        assertEquals("app", uri.getQueryParameter("src"));
        assertEquals("Android " + Build.BRAND + " " + Build.MODEL, uri.getQueryParameter("os"));
        assertEquals(Build.VERSION.RELEASE, uri.getQueryParameter("osv"));
        assertEquals(info.versionName + " " + info.versionCode, uri.getQueryParameter("appv"));
    }
}
