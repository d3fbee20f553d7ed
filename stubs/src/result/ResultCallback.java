package result;

import androidx.activity.result.ActivityResultCallback;

/** AndroidX Activity's {@code ActivityResultCallback} under a made-up name. */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
