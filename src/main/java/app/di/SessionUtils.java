/*
 * Cancels a session's job with a cause; coroutines running as its children are cancelled too.
 */
package app.di;

import java.util.concurrent.CancellationException;

public final class SessionUtils {
    // A node released before it had a session has nothing to cancel.
    public static void cancel(Session session, CancellationException cause) {
        if (session != null) session.job.cancel(cause);
    }
}
