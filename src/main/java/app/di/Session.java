/*
 * A fresh Job with no parent, so cancelling it touches no other session.
 */
package app.di;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

// A node's session: its job is cancelled when the node is released.
public final class Session {
    public final Job job = JobKt.Job(null);
}
