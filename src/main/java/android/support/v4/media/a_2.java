package android.support.v4.media;

import java.util.HashMap;

public final class a_2 {
    private a_2() {}

    public static HashMap f(Object key1, Object value1, Object key2, Object value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
