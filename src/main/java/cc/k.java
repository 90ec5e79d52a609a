package cc;

import kotlin.text.CharsKt;

public final class k {
    private k() {}

    /** Returns the radix, or throws when it is outside 2..36. */
    public static int g(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
