/*
 * WebView chrome callbacks for the main activity. Geolocation prompts are answered from the
 * origin's host, a finished load hides the back view, and file inputs open a system chooser. The
 * chooser keeps the page's ValueCallback in the activity's filePathCallback field and starts with
 * the activity's fileChooserRequestCode. On each failure path shown here, the callback gets null
 * and the field is cleared.
 */
package app.jsbridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.solbelia.app.ui.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import B6.b_2;

import m7.k;

import u7.n_2;

public final class MainChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public MainChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        k.f(callback, "callback");
        // Location is granted only to the site's own origins. The false last argument tells
        // WebView not to remember the answer, so each prompt is decided again.
        callback.invoke(origin, isSiteOrigin(origin), false);
    }

    /**
     * The host is lowercased and must equal the site host or end with a dot plus the site host. A
     * subdomain passes, while a host that only ends in the same letters without the dot fails. A
     * null origin or a URL with no host is refused.
     */
    private static boolean isSiteOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        String host = Uri.parse(origin).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("shop.example") || host.endsWith(".shop.example");
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int progress) {
        // Only a complete load hides the back view.
        if (progress == 100) {
            View view = this.activity.getBinding().back;
            k.e(view, "back");
            view.setVisibility(View.GONE);
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        k.f(webView, "view");
        k.f(valueCallback, "filePath");
        k.f(fileChooserParams, "fileChooserParams");
        MainActivity mainActivity = this.activity;
        ValueCallback previousCallback = mainActivity.filePathCallback;
        int requestCode = mainActivity.fileChooserRequestCode;
        // A callback still pending from an earlier chooser gets null first, so that request
        // finishes as cancelled before it is replaced.
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        mainActivity.filePathCallback = valueCallback;
        Intent createIntent = fileChooserParams.createIntent();
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        // A null accept list is treated like an empty one, which turns the camera option on below.
        if (acceptTypes == null) {
            acceptTypes = new String[0];
        }
        // Multiple selection only changes the chooser title.
        boolean allowMultiple = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        // The camera is offered when no type (or an empty one) is given, any type is accepted or
        // images are accepted
        boolean acceptsImages = acceptTypes.length == 0;
        for (int index = 0; !acceptsImages && index < acceptTypes.length; index++) {
            String type = acceptTypes[index];
            if (k.a(type, "*/*") || k.a(type, "")) {
                acceptsImages = true;
            } else {
                k.c(type);
                acceptsImages = n_2.m(type, "image/", true);
            }
        }
        Intent cameraIntent = null;
        if (acceptsImages) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera is offered only when some app can handle the capture intent; otherwise
            // cameraIntent stays null and only the file picker appears.
            if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                try {
                    // The photo goes to a new temporary .jpg in the app's external pictures
                    // directory; an IOException here is only logged and drops the camera option.
                    File imageFile = File.createTempFile(b_2.h("JPEG_", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), "_"), ".jpg", this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    if (imageFile != null) {
                        // The authority is the package name plus .fileprovider, so it has to match
                        // the FileProvider authority the app declares.
                        Uri photoUri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", imageFile);
                        // With an output URI the camera writes the image there instead of
                        // returning it, so the URI string is kept on the activity as captureUri.
                        mainActivity.captureUri = photoUri.toString();
                        intent.putExtra("output", photoUri);
                        // Lets the camera app write to the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        cameraIntent = intent;
                    }
                } catch (IOException e) {
                    Log.e("MainActivity", "createImageFile failed", e);
                }
            }
        }
        Intent createChooser = Intent.createChooser(createIntent, allowMultiple ? "Выберите файлы" : "Выберите файл");
        if (cameraIntent != null) {
            // INITIAL_INTENTS places the camera intent in the chooser alongside the apps that
            // match the file intent.
            createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) new Intent[]{cameraIntent});
        }
        try {
            k.c(createChooser);
            mainActivity.startActivityForResult(createChooser, requestCode);
            return true;
        } catch (ActivityNotFoundException e2) {
            Log.e("MainActivity", "Chooser unavailable, fallback to raw GET_CONTENT", e2);
            try {
                k.c(createIntent);
                mainActivity.startActivityForResult(createIntent, requestCode);
                return true;
            } catch (ActivityNotFoundException e3) {
                Log.e("MainActivity", "GET_CONTENT unavailable too", e3);
                ValueCallback pendingCallback = mainActivity.filePathCallback;
                if (pendingCallback != null) {
                    pendingCallback.onReceiveValue(null);
                }
                mainActivity.filePathCallback = null;
                return false;
            }
        } catch (Exception e4) {
            Log.e("MainActivity", "Error starting file chooser", e4);
            ValueCallback pendingCallback = mainActivity.filePathCallback;
            if (pendingCallback != null) {
                pendingCallback.onReceiveValue(null);
            }
            mainActivity.filePathCallback = null;
            return false;
        }
    }
}
