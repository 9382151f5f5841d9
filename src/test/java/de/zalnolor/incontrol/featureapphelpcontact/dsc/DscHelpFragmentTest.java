package de.zalnolor.incontrol.featureapphelpcontact.dsc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import de.zalnolor.incontrol.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * I1, get help: the signed-in user opens the help screen (menu FEEDBACK); its help button opens the
 * help and contact page (no contract or user link from the backend) with the device and app version that the help
 * centre reads.
 */
@RunWith(RobolectricTestRunner.class)
public class DscHelpFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void helpButtonOpensTheHelpPageWithDeviceAndAppVersion() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DscHelpFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.help_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        Uri page = opened.getData();
        assertEquals("/hilfe-und-kontakt/", page.getPath());
        assertEquals("Android " + Build.BRAND + " " + Build.MODEL, page.getQueryParameter("os"));
        assertEquals(Build.VERSION.RELEASE, page.getQueryParameter("osv"));
        PackageInfo app = host.getPackageManager().getPackageInfo(host.getPackageName(), 0);
        assertEquals(app.versionName + " " + app.versionCode, page.getQueryParameter("appv"));
    }
}
