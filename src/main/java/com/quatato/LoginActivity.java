/*
 * Runs the sign-in screen: it restores a saved username and, when remember-me is set, a decrypted
 * saved password, then keeps the sign-in button enabled only while both fields have text. The
 * nested task authenticates off the main thread through the shared session dependencies and maps
 * the outcome to an integer code. On the main thread that code either saves the preferences and
 * finishes the screen or picks an error dialog. The screen adapts its layout to screen height and
 * orientation on resume and on configuration changes, and reports the login result to the session
 * when it closes.
 */
package com.quatato;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.domain.authentication.AuthenticationResult;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.domain.systemcodes.EncryptionCode;
import com.quatato.android.infrastructure.authentication.oauth2.retrofit2.OneClientAuthentication;
import com.quatato.android.infrastructure.server.responses.WorkspaceResponse;
import com.quatato.connectivity.GenericNetworkResponse;
import com.quatato.connectivity.OneDesignTimeApi;
import com.quatato.utils.PasswordDecryptor;
import com.quatato.utils.QuatatoDialog;
import com.quatato.utils.QuatatoLogger;

import java.net.HttpURLConnection;

import app.capture.model.PreferencesStore;
import app.dorbelia.InteractionManager;
import app.dorbelia.LoginClickListener;
import app.dorbelia.LoginListener;
import app.dorbelia.LoginTextWatcher;
import app.dorbelia.TouchpointCreator;
import app.dorbelia.UsernameWatcher;
import app.keyboard.KeyboardVisibilityListener;
import app.auth2.AuthenticationResultImpl;
import app.time2.CredentialStore;
import app.strings.EncryptionHelper;

import app.oauth.AuthClient;
import app.tokens.AccessTokenHolder;

import de.zalnolor.incontrol.R;

import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    public TextInputEditText usernameInput;
    public TextInputEditText passwordInput;
    public TextInputLayout passwordLayout;
    public AppCompatButton loginButton;
    public ScrollView loginScrollView;
    /**
     * Static, so it is shared by every instance of the screen; onCreate resets it to false, and
     * only a 200 result sets it to true before it is reported to the session.
     */
    public static boolean loginSuccess;
    /**
     * Null until onCreate assigns it, so the task and the click handler depend on onCreate having
     * run.
     */
    public SwitchCompat rememberMeSwitch = null;
    public PreferencesStore preferences = null;

    @SuppressLint("StaticFieldLeak")
    public class LoginTask extends AsyncTask<String, Void, Integer> {
        public QuatatoDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is created and shown on the main thread before any network work starts,
            // and onPostExecute dismisses it before it acts on the result.
            progressDialog = new QuatatoDialog();
            progressDialog.loading = true;
            progressDialog.show(LoginActivity.this);
        }

        @Override
        public Integer doInBackground(String... args) {
            String username = args[0];
            String password = args[1];

            try {
                // Spaces are stripped only from the username sent for authentication, so "john
                // doe" becomes "johndoe". The password is sent unchanged, and the preferences
                // later store the raw field text.
                String final_username = username.replace(" ", "");
                String final_password = password;

                OneDesignTimeApi designTimeApi = InteractionManager.getInstance().getService().service;
                ClientCredentials credentials = new ClientCredentials(final_username, final_password);

                // The credentials are stored before authenticating, as the authentication client reads them from the store
                AppSession.Dependencies dependencies = AppSession.dependencies;
                CredentialStore credentialStore = ((AppSession.DefaultDependencies) dependencies).credentialStore();
                // The credentials are written while holding the store's monitor.
                synchronized (credentialStore) {
                    credentialStore.credentials = credentials;
                }

                AppSession.DefaultDependencies defaultDependencies = (AppSession.DefaultDependencies) dependencies;
                AuthClient authenticationClient = new AuthClient(
                        defaultDependencies.credentialStore(),
                        defaultDependencies.retrofit(false).create(OneClientAuthentication.class)
                );

                if (designTimeApi != null) {
                    // This runs only when the design-time service exists. If it is null, no
                    // request is made and the method falls through to return 0.
                    AuthenticationResult result = authenticationClient.authenticate();

                    int code;
                    // The cast assumes authenticate returns this implementation. Any other type
                    // throws inside the try block, and the catch turns that into 0.
                    Response<AuthenticationAccessToken> accessTokenResponse = ((AuthenticationResultImpl) result).response;
                    AuthenticationAccessToken accessToken = accessTokenResponse == null ? null : accessTokenResponse.body();

                    // A response without a body, such as a rejected login, passes its HTTP status
                    // straight through, for example 403, which onPostExecute shows as the generic
                    // error.
                    if (accessToken == null && accessTokenResponse != null) {
                        code = accessTokenResponse.code();
                    } else if (accessToken != null) {
                        AccessTokenHolder accessTokenHolder = ((AppSession.DefaultDependencies) dependencies).accessTokenHolder();
                        // The token is published under the holder's monitor before the workspace
                        // call, which runs through the same service.
                        synchronized (accessTokenHolder) {
                            accessTokenHolder.accessToken = accessToken;
                        }

                        OneDesignTimeApi workspaceApi = InteractionManager.getInstance().getService().service;
                        if (workspaceApi != null) {
                            GenericNetworkResponse<WorkspaceResponse> workspaceResponse =
                                    workspaceApi.getWorkspaceId(InteractionManager.getInstance().config.clientId);
                            // The workspace lookup is best effort. When it fails or returns an
                            // empty array, config.extra keeps its earlier value and the login
                            // still counts as successful.
                            if (workspaceResponse != null && workspaceResponse.isSuccessful()
                                    && workspaceResponse.getDataBody() != null
                                    && workspaceResponse.getDataBody().getData() != null
                                    && workspaceResponse.getDataBody().getData().length != 0) {
                                InteractionManager interactionManager = InteractionManager.getInstance();
                                // When several workspaces come back, only the first entry's id is
                                // used.
                                String workspaceId = workspaceResponse.getDataBody().getData()[0].getId();
                                interactionManager.config.extra = workspaceId;
                            }
                        }

                        TouchpointCreator.createTouchpoint();
                        // Success is reported as 200 whatever status the token response carried.
                        code = HttpURLConnection.HTTP_OK;
                    } else {
                        code = 0;
                    }

                    return code;
                }
            } catch (Exception e) {
                // An exception with a null message skips this whole block and ends at 0, which is
                // shown as a connection error.
                if (e.getMessage() != null) {

                    QuatatoLogger.a(e);
                    if ("401 Unauthorized".equals(e.getMessage()) || "Unauthorized".equals(e.getMessage())) {
                        return HttpURLConnection.HTTP_UNAUTHORIZED;
                    }
                }
            }

            return 0;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Dismissed first so that the error dialogs below do not appear over the loading
            // dialog.
            progressDialog.dismiss();

            // The Integer result is unboxed for these comparisons, and doInBackground always
            // returns a non-null value.
            if (result == HttpURLConnection.HTTP_OK) {

                loginSuccess = true;

                if (rememberMeSwitch.isChecked()) {
                    // When remember-me is off, an empty string overwrites any password saved
                    // earlier, so the next launch has nothing to restore.
                    preferences.storePassword(passwordInput.getText().toString());
                } else {
                    preferences.storePassword("");
                }

                // The username is saved as typed, spaces included, unlike the stripped value used
                // for authentication.
                preferences.editor.putString("one-username-preference", usernameInput.getText().toString()).apply();
                preferences.editor.putBoolean("remember-me-preference", rememberMeSwitch.isChecked()).apply();

                LoginActivity.this.finish();
                LoginActivity.this.overridePendingTransition(R.anim.th_animation_activity_empty, R.anim.th_animation_activity_out);
                // The session is told about the result only after the screen has finished.
                AppSession.get().notifyLoginResult(loginSuccess);

            } else {

                if (result == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    LoginActivity.showErrorDialog(getString(R.string.th_authentication_error), getString(R.string.th_incorrect_username_or_password_message), LoginActivity.this);
                } else if (result == HttpURLConnection.HTTP_CLIENT_TIMEOUT || result == 0) {
                    LoginActivity.showErrorDialog(getString(R.string.th_connection_error), getString(R.string.th_please_check_your_internet_connection), LoginActivity.this);
                } else {
                    LoginActivity.showErrorDialog(getString(R.string.th_login_information_label), getString(R.string.th_unable_to_submit_request_message), LoginActivity.this);
                }
            }
            progressDialog = null;
        }
    }

    /**
     * Static so that other screens can reuse it. The dismiss action looks up the password field by
     * id in the given activity.
     */
    public static void showErrorDialog(final String title, final String message, final Activity activity) {

        final QuatatoDialog quatatoDialog = new QuatatoDialog();
        quatatoDialog.title = title;
        quatatoDialog.message = message;
        quatatoDialog.dismissListener = new QuatatoDialog.DismissListener() {
            @Override
            public void onDismissed() {
                // The dialog type is recognised by comparing the message text with the
                // incorrect-credentials string resource, so only that dialog clears the password
                // field when it is dismissed.
                if (message.equals(activity.getString(R.string.th_incorrect_username_or_password_message))) {

                    TextInputEditText loginPassword = activity.findViewById(R.id.th_activity_login_textinputedittext_password);
                    loginPassword.setText("");
                }
            }
        };
        quatatoDialog.show(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.th_activity_login);

        this.overridePendingTransition(R.anim.th_animation_activity_in,
                R.anim.th_animation_activity_empty);

        // Preferences come from the shared Storage instance and must be ready before this screen
        // is created.
        preferences = Storage.instance.preferences;

        /**
         * Initializing members
         */
        boolean rememberMe = preferences.isRememberMePreference();
        usernameInput = findViewById(R.id.th_activity_login_textinputedittext_username);
        passwordInput = findViewById(R.id.th_activity_login_textinputedittext_password);
        loginButton = findViewById(R.id.btn_sign_in);
        rememberMeSwitch = findViewById(R.id.switch_remember_me);
        passwordLayout = findViewById(R.id.th_activity_login_textinputlayout_password_container);
        loginScrollView = findViewById(R.id.th_activity_login_scrollview_login_scrollview);

        loginButton.setOnClickListener(new LoginClickListener(this));

        if (rememberMe) {
            Context context = preferences.context;
            // The saved password is read only when the remember-me preference is set. An empty or
            // null saved value skips decryption and is written to the field as is.
            String storedPassword = preferences.prefs.getString("one-password-preference", "");
            if (storedPassword != null && !storedPassword.isEmpty()) {
                EncryptionHelper encryptionHelper = AppSession.getEncryptionHelper();
                if (encryptionHelper != null) {
                    // prepare is called on the helper before decrypt.
                    encryptionHelper.prepare();
                    try {
                        storedPassword = encryptionHelper.decrypt(storedPassword);
                    } catch (Exception e) {
                        QuatatoLogger.b(e, EncryptionCode.ERROR_DECRYPTING_VALUE);
                        // When the helper's decrypt throws, the value is passed to the second
                        // decryptor with the preferences context as a fallback.
                        storedPassword = PasswordDecryptor.decrypt(context, storedPassword);
                    }
                } else {
                    // With no helper available, the field is left empty rather than filled with
                    // the stored ciphertext.
                    storedPassword = "";
                }
            }
            passwordInput.setText(storedPassword);
        }
        usernameInput.setText(preferences.prefs.getString("one-username-preference", ""));

        // With a restored username, focus starts in the password field.
        if (! preferences.prefs.getString("one-username-preference", "").isEmpty()) {
            passwordInput.requestFocus();
        }

        ImageView logoWave = findViewById(R.id.login_image_view_wave);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.th_thdc_waves);
        // The wave image is scaled to the full screen width with its aspect ratio kept. For
        // example, a 1080 px screen and a 540×200 bitmap give a proportion of 2.0 and a 1080×400
        // result.
        float proportion = (float) width / (float) bmp.getWidth();
        float height = bmp.getHeight() * proportion;
        Bitmap bmpScaled = Bitmap.createScaledBitmap(bmp, width, (int) height, true);
        logoWave.setImageBitmap(bmpScaled);

        if (rememberMe) {
            // The password visibility toggle is turned off whenever remember-me was set at
            // creation, so a restored password cannot be revealed from this field.
            passwordLayout.setPasswordVisibilityToggleEnabled(false);
        }

        /**
         * Setting Input listeners
         */
        usernameInput.addTextChangedListener(new UsernameWatcher(this));
        passwordInput.addTextChangedListener(new LoginTextWatcher(this));

        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // The listener is attached to the first child of the content frame, which is the root of
        // the inflated layout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(rootView, new LoginListener(this)));


        /**
         * We can disable |loginButton| at the beginning if some input field has no text inside
         */
        updateLoginButtonState();
        loginSuccess = false;

        rememberMeSwitch.setChecked(preferences.isRememberMePreference());

        // A tap anywhere on the remember-me block flips the switch, so the block acts as one large
        // touch target.
        final View rememberMe1 = findViewById(R.id.remember_me_block); rememberMe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberMeSwitch.setChecked(!rememberMeSwitch.isChecked());
            }
        });

        hideWaveForTheme();        
    }

    public final void updateLoginButtonState() {
        // Only empty text disables the button, so whitespace-only input still enables it.
        if (usernameInput.getText().toString().equals("") || passwordInput.getText().toString().equals("")) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        adjustLayoutForScreen();

        hideWaveForTheme();        
    }

    @Override
    public void onResume() {
        super.onResume();

        adjustLayoutForScreen();

        hideWaveForTheme();

        AppSession.get().setPausedValue(false);
    }

    /**
     * Hides the logo when the screen is shorter than 350 dp. For example, 960 px at density 3.0 is
     * 320 dp, which hides it, while 1080 px gives 360 dp and shows it. The orientation check runs
     * afterwards and sets the wave's final visibility, so in portrait the wave is shown again even
     * on a short screen.
     */
    public final void adjustLayoutForScreen() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
        if (dpHeight < 350) {
            findViewById(R.id.image_one_logo).setVisibility(View.GONE);
            findViewById(R.id.login_image_view_wave).setVisibility(View.GONE);
        } else {
            findViewById(R.id.image_one_logo).setVisibility(View.VISIBLE);
        }

        // In portrait, controls take the screen width minus the margin dimension.
        int controlWidth = (int) (displayMetrics.widthPixels - getResources().getDimension(R.dimen.th_login_activity_margin));

        if (displayMetrics.heightPixels < displayMetrics.widthPixels) {
            // Landscape
            findViewById(R.id.login_image_view_wave).setVisibility(View.GONE);
            // In landscape, controls take 60% of the width. The multiplication happens before the
            // integer division, so 1920 px gives 1152 px.
            controlWidth = displayMetrics.widthPixels * 6/10;
        } else {
            findViewById(R.id.login_image_view_wave).setVisibility(View.VISIBLE);
        }

        setViewMargins(findViewById(R.id.image_one_logo),            0, (int) getResources().getDimension(R.dimen.th_logo_margin_top),     0, 0);
        setViewMargins(findViewById(R.id.th_activity_login_textinputlayout_username_container),        0, (int) getResources().getDimension(R.dimen.th_username_margin_top), 0, 0);
        setViewMargins(findViewById(R.id.th_activity_login_textinputlayout_password_container),        0, (int) getResources().getDimension(R.dimen.th_password_margin_top), 0, 0);
        setViewMargins(findViewById(R.id.btn_sign_in),               0, (int) getResources().getDimension(R.dimen.th_button_margin_top),   0, 0);
        setViewMargins(findViewById(R.id.remember_me_block),         0, (int) getResources().getDimension(R.dimen.th_switcher_margin_top), 0, 0);

        setViewWidth(findViewById(R.id.th_activity_login_textinputlayout_username_container),         controlWidth);
        setViewWidth(findViewById(R.id.th_activity_login_textinputlayout_password_container),         controlWidth);
        setViewWidth(findViewById(R.id.btn_sign_in),                controlWidth);
        setViewWidth(findViewById(R.id.remember_me_container),               controlWidth);
    }

    /**
     * Scrolls the scroll view down 15 px at a time, calling itself with the switch's last
     * on-screen y, until the switch's top plus 50 px is above max. It also stops when the y has
     * not changed since the previous step, for example when the view cannot scroll any further.
     * With max 1000 and a y of 960, the first step scrolls because 960 + 50 ≥ 1000.
     */
    public void scrollUntilVisible(final int max, final int last) {
        try {
            int[] coordinates = new int[2];
            rememberMeSwitch.getLocationOnScreen(coordinates);
            if (last == coordinates[1]) {
                return;
            }

            final int y = coordinates[1];
            final int THRESHOLD = 50;

            if (coordinates[1] + THRESHOLD >= max) {

                loginScrollView.scrollTo(0, loginScrollView.getScrollY() + 15);

                scrollUntilVisible(max, y);
            }

        } catch (StackOverflowError e) {
            QuatatoLogger.c(e.getLocalizedMessage());
        }
    }

    public final void setViewMargins(View v, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    public final void setViewWidth(View v, int width) {
        // Only the layout parameter is changed, with no layout requested here. The new width takes
        // effect at the next layout pass, such as the one requested by setViewMargins in
        // adjustLayoutForScreen.
        v.getLayoutParams().width = width;
    }

    @Override
    public void onBackPressed() {
        // The timer is reset before the screen closes, and the session then receives the current
        // loginSuccess value, which is false unless a login succeeded.
        ActivityTimer.reset();

        finish();
        overridePendingTransition(R.anim.th_animation_activity_empty, R.anim.th_animation_activity_out);
        AppSession.get().notifyLoginResult(loginSuccess);
    }

    public final void hideWaveForTheme() {
        String theme = "defaultTheme".toLowerCase();
        if(theme.contains("interactionstudio")) {
            findViewById(R.id.login_image_view_wave).setVisibility(View.GONE);
        }
    }
}
