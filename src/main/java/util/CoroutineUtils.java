package util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoroutineUtils {
    private CoroutineUtils() {}

    /** Calls the block with the view on each click. */
    public static <T extends View> void onClick(T view, Function1<? super T, Unit> block) {
        // Invokes with the typed view rather than v, keeping T; a later call replaces this
        // listener.
        view.setOnClickListener(v -> block.invoke(view));
    }
}
