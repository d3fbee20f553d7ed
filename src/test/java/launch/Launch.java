/*
 * Runs one activity under Robolectric with native graphics against the shared test server,
 * optionally signed in as a seeded user, then prints the visible view tree and writes a 1080×1920
 * PNG of it. start() installs the key store and token, builds the intent from system properties
 * and lets the main looper settle. It then hands the decor view to print, which recurses through
 * child views and, for Compose roots, through printSemantics.
 */
package launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testing.TestServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): App, then an activity (default the launcher MainActivity, or
 * -Dlaunch.activity=... with -Dlaunch.extras=key=value,...; -Dlaunch.user=<seeded id> signs in),
 * against the stand-in server. Prints
 * what the screen holds and saves target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // Calling get() here starts the server and sets the solbelia.server property before any
        // app code can read it.
        System.out.println("stand-in server: " + TestServer.get().url());
        // a device always has the AndroidKeyStore that the token store reads
        com.solbelia.app.chat.data.FakeAndroidKeyStore.INSTANCE.install();
        String user = System.getProperty("launch.user");
        // Integer.parseInt throws NumberFormatException for a non-numeric launch.user. The stored
        // user id and the server's token both come from the same parsed id, so they match.
        if (user != null) {
            // signed in as that seeded user, as the web page's Mobile.sendAuthToken would leave it
            com.solbelia.app.chat.data.TokenStore.Companion.get(RuntimeEnvironment.getApplication()).save(
                    new com.solbelia.app.chat.data.TokenPayload(Integer.parseInt(user), TestServer.get().tokenOf(Integer.parseInt(user)), "unused", 4102444800L));
        }
        String name = System.getProperty("launch.activity", "com.solbelia.app.ui.main.MainActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String extras = System.getProperty("launch.extras", "");
        // Each pair is split at its first '=', so a value may itself contain '='. Pairs with no
        // '=' or an empty key (eq ≤ 0) are skipped, which also drops the single empty string that
        // an unset property splits into. Every extra is a String: launch.extras=chatId=1_2 puts
        // extra "chatId" with value "1_2".
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        // The cast is unchecked because Class.forName yields Class<?>, which buildActivity does
        // not accept as a Class of an Activity.
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        // Thirty rounds of running due main-looper tasks and sleeping 100 ms give about 3 s of
        // real time for network replies and page loads to post back before the screen is read.
        for (int i = 0; i < 30; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
        System.out.println("activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // An exact 1080×1920 measure and layout give the decor view its size before drawing, so
        // the drawing fills the bitmap. The target directory must already exist, or
        // FileOutputStream throws.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /**
     * Prints only the first entry of each node's text list, then recurses with a deeper indent.
     * The unmerged tree keeps each child's text on its own node.
     */
    private static void printSemantics(SemanticsNode node, String indent) {
        java.util.List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && !text.isEmpty()) System.out.println(indent + "text: " + text.get(0));
        for (SemanticsNode child : node.getChildren()) printSemantics(child, indent + "  ");
    }

    /**
     * An invisible or gone view is skipped with all its children. Each view prints at most one of
     * URL, text or semantics, but ViewGroups are always descended, so the child views of a WebView
     * or Compose host print as well.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) {
            System.out.println(indent + "WebView url: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        } else if (view instanceof ViewRootForTest) {
            printSemantics(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
