package util;

/** Kotlin's {@code Lazy} under a made-up name. */
public interface BindingLazy<T> extends kotlin.Lazy<T> {
}
