package cc;

import kotlin.coroutines.CoroutineContext;

public final class b0_2 {
    private b0_2() {}

    /** Hands an unhandled coroutine exception to the current thread's uncaught-exception handler. */
    public static void a(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
