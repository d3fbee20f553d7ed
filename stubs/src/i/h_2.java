package i;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * AppCompat's {@code AppCompatActivity} under its shortened name, with the shortened members of
 * ComponentActivity that the code calls.
 */
public class h_2 extends AppCompatActivity {
    /** The default ViewModel factory, made on first use. */
    public final Lazy<b0_2> H = LazyKt.lazy(() -> new b0_2.Of(getDefaultViewModelProviderFactory()));

    /** getDefaultViewModelCreationExtras */
    public final CreationExtras c() {
        return getDefaultViewModelCreationExtras();
    }

    /** getViewModelStore */
    public final ViewModelStore e() {
        return getViewModelStore();
    }

    /** registerForActivityResult */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final f.g l(Q1.H_2 contract, ActivityResultCallback callback) {
        return new f.g(registerForActivityResult(contract.contract, callback));
    }
}
