/*
 * Runs the main screen of a WebView-based app and ties it to native screens and a background
 * location service. onCreate first sends the launch intent through handleNotificationIntent, then
 * sets up the WebView and its JavaScript bridge, and then loads a start URL. That URL is the
 * notification URL saved in pendingUrl if there is one, otherwise the launch intent's in-app URL,
 * otherwise the home URL. Between onStart and onStop the activity binds to LocationUpdateService;
 * onServiceConnected checks location permissions and either starts updates through
 * requestLocationUpdates or shows a permission dialog. The activity also returns file chooser
 * results to the WebView, and sendUserId stores a user id and hands it on with a stored token.
 */
package com.solbelia.app.ui.main;

import common.WebCacheInterceptor;
import common.RefreshIcons;

import F3.b_2;

import Q1.H_2;

import T6.LocationBinder;
import T6.LocationCallbackImpl;

import app.jsbridge.ActivityProvider;
import app.jsbridge.ApiViewModel;
import app.jsbridge.DialogDismissListener;
import app.jsbridge.MainBindingFactory;
import app.jsbridge.MainChromeClient;
import app.jsbridge.MainDownloadListener;
import app.jsbridge.MainWebViewClient;
import app.jsbridge.ObserveStateBlock;
import app.jsbridge.ObserveUrlBlock;
import app.jsbridge.SendUserIdBlock;
import app.jsbridge.WebJsInterface;

import ui.permission.PermissionDialogClickListener;
import ui.permission.PermissionResultCallback;

import com.solbelia.app.utils.NetworkMonitor;

import app.update.check.UpdateCheckBlock;

import com.solbelia.app.databinding.ActivityMainBinding;

import kotlin.Lazy;

import prefs.AppPrefs;

import callbacks.NotificationResultCallback;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.lifecycle.T_2;

import com.google.android.gms.location.LocationRequest;
import com.solbelia.app.R;
import com.solbelia.app.chat.ui.ChatActivity;
import com.solbelia.app.projects.ProjectRoute;
import com.solbelia.app.projects.ui.ProjectDetailActivity;
import com.solbelia.app.service.location.LocationUpdateService;

import f.g;

import i.h_2;

import m7.x_2;

import com.solbelia.app.utils.NotificationUrlHelper;

import com.solbelia.app.chat.ChatRoute;

import w7.D_2;
import w7.L;

/**
 * Implements ServiceConnection itself, so the activity is the connection object passed to
 * bindService and unbindService through mServiceConnection.
 */
public final class MainActivity extends h_2 implements ServiceConnection {
    /**
     * Pending WebView file chooser callback; onActivityResult answers it exactly once and then
     * nulls it, so a stale callback is never answered twice.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Capture path read only when the chooser returns RESULT_OK with a null Intent, and turned
     * into the single result URI.
     */
    public String captureUri;
    /**
     * Set by onCreate when the start URL came from pendingUrl rather than from the intent or the
     * home URL.
     */
    public boolean hasPendingUrl;
    /**
     * Written by handleNotificationIntent for in-app URLs; onCreate reads it after handling the
     * launch intent, so a notification URL wins over the intent data.
     */
    public String pendingUrl;
    public NetworkMonitor networkMonitor;
    public WebCacheInterceptor webCacheInterceptor;
    public MainActivity mServiceConnection;
    public LocationUpdateService locationService;
    /**
     * True only between onServiceConnected and either onServiceDisconnected or onStop.
     */
    public boolean isServiceBound;
    /**
     * Holds bindService's return value, so onStop unbinds only when a bind actually started.
     */
    public boolean isBindRequested;
    public final String[] backgroundLocationPermissions;
    public final String[] allLocationPermissions;
    public final String[] legacyBackgroundLocationPermissions;
    public final String[] foregroundLocationPermissions;
    public final g foregroundPermissionLauncher;
    public final g backgroundPermissionLauncher;
    public final Object binding;
    public final b_2 viewModel;
    /**
     * Matched against requestCode in onActivityResult; results carrying other codes leave
     * filePathCallback untouched.
     */
    public final int fileChooserRequestCode;
    public String currentUrl;
    /**
     * Volatile so that a write made on one thread is seen by reads on other threads.
     */
    public volatile boolean online;
    public final g notificationPermissionLauncher;

    public MainActivity() {
        backgroundLocationPermissions = new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"};
        // Fine, coarse and background together; onServiceConnected requires this full set from API
        // 29 (Q) on.
        allLocationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
        legacyBackgroundLocationPermissions = allLocationPermissions;
        // Foreground-only pair, required below API 29 and checked again before the background
        // permission dialog is skipped.
        foregroundLocationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        foregroundPermissionLauncher = l(new H_2(3), new PermissionResultCallback(this, 0));
        backgroundPermissionLauncher = l(new H_2(3), new PermissionResultCallback(this, 1));
        // Created lazily; the first getBinding call in onCreate builds the view binding, and later
        // calls return the same instance.
        binding = RefreshIcons.lazy(new MainBindingFactory(this));
        ActivityProvider factoryProducer = new ActivityProvider(this, 1);
        viewModel = new b_2(x_2.a(ApiViewModel.class), new ActivityProvider(this, 2), factoryProducer, new ActivityProvider(this, 3));
        fileChooserRequestCode = 1;
        // Replaced in onCreate by the chosen start URL and in handleNotificationIntent by any
        // in-app URL it loads.
        currentUrl = "https://app.example/";
        online = true;
        notificationPermissionLauncher = l(new H_2(4), new NotificationResultCallback(5));
    }

    public static final void logLoadingState(MainActivity activity, boolean loading) {
        if (loading) {
            Log.d("MainActivity", "Loading started");
        } else {
            Log.d("MainActivity", "Loading finished");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other request codes, and results that arrive when no chooser
        // callback is waiting.
        if (requestCode != this.fileChooserRequestCode || this.filePathCallback == null) {
            return;
        }
        // Starts empty, so a cancel or a result with no usable URI still answers the callback with
        // an empty array rather than leaving it unanswered.
        Uri[] uriArr = new Uri[0];
        if (resultCode == RESULT_OK) {
            // A null Intent with RESULT_OK is the capture case: the saved captureUri becomes the
            // only result, or the array stays empty if no path was saved.
            if (data == null) {
                String capturePath = this.captureUri;
                if (capturePath != null) {
                    uriArr = new Uri[]{Uri.parse(capturePath)};
                }
            } else {
                ClipData clipData = data.getClipData();
                // Multi-select takes precedence: for example, a ClipData with three items yields
                // an array of three URIs, and getData is not consulted.
                if (clipData != null && clipData.getItemCount() > 0) {
                    uriArr = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < uriArr.length; i++) {
                        uriArr[i] = clipData.getItemAt(i).getUri();
                    }
                    Log.d("MainActivity", "onActivityResult: multiple files selected, count = " + uriArr.length);
                } else {
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        uriArr = new Uri[]{selectedUri};
                        Log.d("MainActivity", "onActivityResult: single file selected: " + uriArr[0]);
                    } else {
                        // Last fallback when there is no ClipData and getData is null: the raw
                        // data string is parsed into a single URI.
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            uriArr = new Uri[]{Uri.parse(dataString)};
                            Log.d("MainActivity", "onActivityResult: single file selected (fallback): " + dataString);
                        }
                    }
                }
            }
        } else {
            Log.d("MainActivity", "onActivityResult: user cancelled file selection");
        }
        ValueCallback<Uri[]> valueCallback = this.filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(uriArr);
        }
        // Cleared after answering so the next file chooser can register a fresh callback.
        this.filePathCallback = null;
    }

    @Override
    public final void onBackPressed() {
        // Back walks the WebView's own history first; the activity's default back handling runs
        // only once there is no page to return to.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // The connection is the activity itself; onStart and onStop both use this field, so it
        // must be set before onStart runs.
        this.mServiceConnection = this;
        // Seeds online from the monitor's current reading when the screen is created.
        this.online = (this.networkMonitor = NetworkMonitor.Companion.getInstance(this)).onlineNow();
        Context applicationContext = getApplicationContext();
        this.webCacheInterceptor = new WebCacheInterceptor(applicationContext, 3, new ActivityProvider(this, 0));
        // On API 33 (TIRAMISU) and newer, notification permission is asked for only when this
        // check returns non-zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && m1.e_2.a(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            // When a rationale should be shown, an explanatory dialog with Allow and Cancel comes
            // first; otherwise the request goes straight to notificationPermissionLauncher.
            if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                T4.b_2 builder = new T4.b_2(this);
                i.b_2 params = (i.b_2) builder.s;
                params.d = params.a.getText(R.string.allow_notifications);
                params.f = params.a.getText(R.string.allow_notifications_text);
                PermissionDialogClickListener positiveListener = new PermissionDialogClickListener(this, 7);
                params.g = params.a.getText(R.string.allow);
                params.h = positiveListener;
                DialogDismissListener negativeListener = new DialogDismissListener(0);
                params.i = params.a.getText(android.R.string.cancel);
                params.j = negativeListener;
                builder.f().show();
            } else {
                this.notificationPermissionLauncher.O0("android.permission.POST_NOTIFICATIONS");
            }
        }
        // Handled before the start URL is chosen, because an in-app notification URL stored in
        // pendingUrl must take priority over the intent's data and the home URL.
        handleNotificationIntent(getIntent());
        // Remote WebView debugging only for debuggable builds
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebView webView = getBinding().webView;
        // JavaScript must be on for the Mobile interface added below to be callable from page
        // scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationDatabasePath(webView.getContext().getFilesDir().getPath());
        // Exposes WebJsInterface to page JavaScript under the global name Mobile.
        webView.addJavascriptInterface(new WebJsInterface(this), "Mobile");
        getBinding().webView.setWebViewClient(new MainWebViewClient(this));
        getBinding().webView.setWebChromeClient(new MainChromeClient(this));
        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(getBinding().webView, true);
        getBinding().webView.setDownloadListener(new MainDownloadListener(this));
        D_2.s(T_2.h(this), null, null, new ObserveUrlBlock(this, null), 3);
        D_2.s(T_2.h(this), null, null, new ObserveStateBlock(this, null), 3);
        String initialUrl;
        // Example: a notification URL already stored in pendingUrl loads as is; with none, an
        // intent whose data is an https URL on the home host loads that data; anything else falls
        // back to the home URL.
        if (this.pendingUrl == null || this.pendingUrl.length() == 0) {
            Intent intent = getIntent();
            if ((intent != null ? intent.getData() : null) != null && isAppUrl(String.valueOf(intent.getData()))) {
                initialUrl = String.valueOf(getIntent().getData());
            } else {
                initialUrl = "https://app.example/";
            }
        } else {
            this.hasPendingUrl = true;
            initialUrl = this.pendingUrl;
        }
        this.currentUrl = initialUrl;
        Log.d("MainActivity", "loadInitialUrl: loading URL = " + initialUrl);
        getBinding().webView.loadUrl(initialUrl);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the activity's intent so later getIntent calls see the newest one, then routes
        // it the same way as at launch.
        setIntent(intent);
        handleNotificationIntent(intent);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Log.d("MainActivity", "onServiceConnected: " + name.getShortClassName());
        // The cast assumes the binder is a LocationBinder; onStart binds only
        // LocationUpdateService, so this is the binder that service returns.
        this.locationService = ((LocationBinder) service).service;
        this.isServiceBound = true;
        // From API 29 on, background location is also required; below that, fine and coarse alone
        // are enough to start updates at once.
        String[] requiredPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? this.allLocationPermissions : this.foregroundLocationPermissions;
        if (AppPrefs.hasPermissions(this, requiredPermissions)) {
            requestLocationUpdates();
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
        // The stored flag defaults to true, so on the first connection with only foreground access
        // the dialog still appears. Example: on API 29 with fine and coarse granted, background
        // denied and the flag unset, the dialog is shown.
        if (sharedPreferences.getBoolean("p_b_l", true) || !AppPrefs.hasPermissions(this, this.foregroundLocationPermissions)) {
            T4.b_2 builder = new T4.b_2(this);
            i.b_2 params = (i.b_2) builder.s;
            params.d = params.a.getText(R.string.allow_location_permissions);
            params.k = false;
            params.f = "Для корректной работы приложения необходимо разрешение на определение местоположения. Данные по вашему местоположению отправляются на сервер для диспетчера.";
            PermissionDialogClickListener positiveListener = new PermissionDialogClickListener(this, 0);
            params.g = params.a.getText(android.R.string.ok);
            params.h = positiveListener;
            builder.f().show();
            return;
        }
        // Reaching here means the flag is false and foreground permissions are held, so tracking
        // starts without background access.
        sharedPreferences.edit().putBoolean("p_b_l", false).apply();
        requestLocationUpdates();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.d("MainActivity", "onServiceDisconnected: " + name.getShortClassName());
        // Only clears the reference and the flag; onStop's unbind is still governed by
        // isBindRequested.
        this.locationService = null;
        this.isServiceBound = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = new Intent(this, LocationUpdateService.class);
        // BIND_AUTO_CREATE: binding creates the service if it isn't running.
        // onServiceConnected then continues the location flow.
        this.isBindRequested = bindService(intent, this.mServiceConnection, Context.BIND_AUTO_CREATE);
        D_2.s(T_2.h(this), null, null, new UpdateCheckBlock(this, false, null), 3);
    }

    @Override
    public final void onStop() {
        // Unbinds whenever onStart's bind succeeded, whether or not the service is connected now.
        if (this.isBindRequested) {
            unbindService(this.mServiceConnection);
            // Cleared here because Android calls onServiceDisconnected only when a connection is
            // lost, not after an explicit unbindService.
            this.isServiceBound = false;
            this.isBindRequested = false;
        }
        super.onStop();
    }

    public final void clearWebData() {
        // Clears the disk cache along with memory, then history, form data and all Web Storage;
        // cookies are not touched here.
        getBinding().webView.clearCache(true);
        getBinding().webView.clearHistory();
        getBinding().webView.clearFormData();
        WebStorage.getInstance().deleteAllData();
    }

    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) ((Lazy) this.binding).getValue();
    }

    public final void handleNotificationIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Checked in a fixed order: chat id, then project id, then URL extras. The first match
        // opens its screen and stops.
        String chatId = intent.getStringExtra("open_native_chat_id");
        if (chatId != null && !u7.g.y(chatId)) {
            Log.d("MainActivity", "handleNotificationIntent: opening native chat ".concat(chatId));
            // Extras are removed before starting the screen, so handling the same Intent object
            // again does not open the chat or project a second time.
            intent.removeExtra("open_native_chat_id");
            Intent chatIntent = new Intent(this, ChatActivity.class);
            chatIntent.putExtra("extra.chatId", chatId);
            startActivity(chatIntent);
            return;
        }
        String projectId = intent.getStringExtra("open_native_project_id");
        if (projectId != null && !u7.g.y(projectId)) {
            Log.d("MainActivity", "handleNotificationIntent: opening native project ".concat(projectId));
            intent.removeExtra("open_native_project_id");
            Intent projectIntent = new Intent(this, ProjectDetailActivity.class);
            projectIntent.putExtra("extra.projectId", projectId);
            startActivity(projectIntent);
            return;
        }
        // The first non-null of notification_url, intent data, action_url, deep_link, url, link,
        // target_url and redirect_url wins. For example, intent data beats a url extra, and an
        // empty notification_url stops the search and is then rejected.
        String url = intent.getStringExtra("notification_url");
        if (url == null) {
            Uri data = intent.getData();
            url = data != null ? data.toString() : null;
            if (url == null) {
                url = intent.getStringExtra("action_url");
                if (url == null) {
                    url = intent.getStringExtra("deep_link");
                    if (url == null) {
                        url = intent.getStringExtra("url");
                        if (url == null) {
                            url = intent.getStringExtra("link");
                            if (url == null) {
                                url = intent.getStringExtra("target_url");
                                if (url == null) {
                                    url = intent.getStringExtra("redirect_url");
                                }
                            }
                        }
                    }
                }
            }
        }
        if (url == null || url.length() == 0) {
            Log.d("NotificationUrlHelper", "extractUrlFromIntent: no URL found in intent");
        } else {
            Log.d("NotificationUrlHelper", "extractUrlFromIntent: found URL: ".concat(url));
        }
        // A valid URL goes to a native chat screen if ChatRoute matches it, then to a project
        // screen if ProjectRoute matches, then to the browser or the WebView.
        if (url != null && url.length() != 0 && NotificationUrlHelper.INSTANCE.isValidUrl(url)) {
            Intent chatIntent = ChatRoute.intentFor(this, url);
            if (chatIntent != null) {
                Log.d("MainActivity", "handleNotificationIntent: routing " + url + " to native chat");
                startActivity(chatIntent);
                return;
            }
            Intent projectIntent = ProjectRoute.INSTANCE.intentFor(this, url);
            if (projectIntent != null) {
                Log.d("MainActivity", "handleNotificationIntent: routing " + url + " to native project");
                startActivity(projectIntent);
                return;
            }
            // URLs outside the app's own https host open in an external browser activity instead
            // of the WebView.
            if (!isAppUrl(url)) {
                Log.d("MainActivity", "handleNotificationIntent: opening URL in browser = ".concat(url));
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // ActivityNotFoundException is caught so a device with no browser only logs the
                // failure and the activity keeps running.
                try {
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    Log.d("MainActivity", "handleNotificationIntent: no activity to open URL");
                }
                return;
            }
            Log.d("MainActivity", "handleNotificationIntent: loading URL = ".concat(url));
            // Stored in pendingUrl so that, when this runs from onCreate, the start URL chosen
            // there is this same URL.
            this.pendingUrl = url;
            this.currentUrl = url;
            getBinding().webView.loadUrl(url);
            return;
        }
        Log.d("MainActivity", "handleNotificationIntent: no valid URL found");
    }

    private static boolean isAppUrl(String url) {
        Uri uri = Uri.parse(url);
        // Example: an https URL whose host equals the home host in any letter case returns true;
        // an http URL or a subdomain returns false, because the scheme and host must match
        // exactly. Path and port are not compared.
        String appHost = Uri.parse("https://app.example/").getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && appHost != null && appHost.equalsIgnoreCase(uri.getHost());
    }

    public final void requestLocationUpdates() {
        LocationUpdateService service = this.locationService;
        if (service != null) {
            Log.d("LocationService", "requestLocationUpdates: isTrackingNow=" + service.updatesRequested);
            // Returns early once the service is tracking, so a repeat call never registers a
            // second set of updates.
            if (service.updatesRequested) {
                return;
            }
            // The interval comes from the service; the message passed with the check below states
            // that the minimum displacement must not be negative.
            D4.d_2 builder = new D4.d_2(100, service.locationIntervalMs);
            float minDisplacement = service.minDisplacement;
            p4.s_2.a("minUpdateDistanceMeters must be greater than or equal to 0", minDisplacement >= 0.0f);
            builder.g = minDisplacement;
            builder.b(0);
            builder.h = true;
            service.locationRequest = builder.a();
            // The preference is set to true before updates are requested and reset to false in the
            // catch block if the request fails.
            PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("requesting_locaction_updates", true).apply();
            service.startService(new Intent(service.getApplicationContext(), LocationUpdateService.class));
            LocationRequest locationRequest = service.locationRequest;
            if (locationRequest != null) {
                // updatesRequested is set and the push timer started only after registration
                // succeeds, so a failed request never leaves the service marked as tracking.
                try {
                    A4.e_2 client = service.fusedLocationClient;
                    LocationCallbackImpl callback = service.locationCallback;
                    client.d(locationRequest, callback, Looper.getMainLooper());
                    service.startPushTimer();
                    service.updatesRequested = true;
                } catch (SecurityException e) {
                    // On SecurityException the preference, the flag and the push timer are all
                    // rolled back, so a later call can try again.
                    PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("requesting_locaction_updates", false).apply();
                    Log.e("LocationService", "Lost location permission. Could not request updates. " + e);
                    service.updatesRequested = false;
                    service.stopPushTimer();
                }
            }
        }
    }

    public final void sendUserId(Integer userId) {
        Log.d("MainActivity", "sendUserId: " + userId);
        int oldUserId = AppPrefs.getUserId(this);
        Log.d("MainActivity", "sendUserId: old userId=" + oldUserId);
        // The store is written when the old id reads -1, when the new id is null, or when the ids
        // differ. Example: old 5 and new 5 causes no write; old 5 and new 7 stores 7.
        if (oldUserId == -1 || userId == null || oldUserId != userId.intValue()) {
            SharedPreferences.Editor editor = getSharedPreferences("conf", MODE_PRIVATE).edit();
            // A null id removes the key rather than storing a value.
            if (userId == null) {
                editor.remove("user_id");
            } else {
                editor.putInt("user_id", userId.intValue());
            }
            editor.apply();
        }
        ApiViewModel viewModel = (ApiViewModel) this.viewModel.getValue();
        int savedUserId = AppPrefs.getUserId(this);
        String token = getSharedPreferences("conf", MODE_PRIVATE).getString("p_fb_t", null);
        // The send goes ahead only when the stored id is not -1 and a non-empty token is saved
        // under p_fb_t in the same conf store.
        if (savedUserId == -1 || token == null || token.length() == 0) {
            return;
        }
        // The saved id and token are passed to SendUserIdBlock, which runs with the view model and
        // L.b.
        D_2.s(T_2.j(viewModel), L.b, null, new SendUserIdBlock(viewModel, savedUserId, token, null), 2);
    }
}
