package result;

/** AndroidX Activity's {@code ActivityResultLauncher} under a made-up name (see {@code f.g}). */
public interface ResultLauncher {
    void launch(Object input);
}
