/*
 * Bridges Java callers to Kotlin's lazy and coroutine cancellation helpers.
 */
package app.di;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.ExceptionsKt;

public final class LazyFactory {
    // mode is the ordinal of LazyThreadSafetyMode; the value is created on the first getValue and kept.
    public static LazyValue lazy(int mode, Definition definition) {
        // A mode outside 0 to 2 throws; 0 picks SYNCHRONIZED, the first constant.
        Lazy<Object> value = LazyKt.lazy(LazyThreadSafetyMode.values()[mode], definition::create);
        return value::getValue;
    }

    /**
     * Builds a CancellationException with its cause attached, the type SessionUtils.cancel takes.
     */
    public static CancellationException cancellation(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }
}
