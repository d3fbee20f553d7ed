// Adapter: AndroidX RemoteInput under its shortened name.
package l1;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

public final class G_2 {
    private G_2() {
    }

    /** getResultsFromIntent */
    public static Bundle b(Intent intent) {
        return RemoteInput.getResultsFromIntent(intent);
    }
}
