/*
 * Static helpers for a device-cleaning app, grouped in one class. They cover coroutine
 * cancellation and exception routing, closing resources with suppressed errors, simple float
 * geometry, turning byte counts into scaled size text, deleting checked junk paths while summing
 * their sizes, and reading Android and JVM system properties, the latter parsed into range-checked
 * longs. Other helpers map tool codes to labels, kill background processes, register foreground
 * listeners, find okio segments and send ad analytics. Foreground.instance is the one piece of
 * shared state the helpers create, and it is filled on first use. The instance methods fill in the
 * implemented interfaces with fixed results.
 */
package app.junk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import analytics.Analytics;

import base.AppContext;

import cn.mine.master.R;
import cn.solroto.api.model.TrackEventParam;

import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;

import config.ConfigHolder;
import config.Resettable;

import counter.Counted;

import event.Listener;

import files.Cleanable;
import files.FileUtils;

import foreground.Foreground;
import foreground.ForegroundListener;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.Job;

import okio.SegmentedByteString;

import provider.Provider;

import track.Tracker;

/**
 * the utils for cleaning
 */
public class CleanUtils implements Cleanable, Counted, Resettable, Listener, Provider {
    public static boolean initialized;
    public static boolean enabled;
    public static boolean paused;
    /**
     * Shared instance created eagerly when the class is initialised; the static helpers work
     * without it.
     */
    public static final CleanUtils INSTANCE = new CleanUtils();

    /**
     * None of the constructors stores its argument, so every instance carries no state of its own.
     */
    public CleanUtils() {}

    public CleanUtils(ConfigHolder config) {}

    public CleanUtils(int value) {}

    /**
     * The identity check is needed because Throwable.addSuppressed throws IllegalArgumentException
     * when a throwable is added to itself.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }

    }

    /**
     * Looks up the Job element of the context; a context without a Job is left untouched.
     */
    public static final void cancel(CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }

    }

    /**
     * Default-argument bridge: mask and marker are ignored and the job is always cancelled with a
     * null cause, whatever cause is passed.
     */
    public static void cancel$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        cancel(context, null);
    }

    /**
     * Without a primary failure, an exception from close propagates to the caller. With one, the
     * close failure is attached to cause as suppressed and swallowed, so the caller can rethrow
     * cause. A null closeable is a no-op.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    addSuppressed(cause, closeException);
                }
            }
        }
    }

    /**
     * Same reference, including both null, gives 0, and null sorts before any non-null value, so
     * compareNullable(null, 5) returns -1 and compareNullable(5, null) returns 1.
     */
    public static final int compareNullable(Comparable value, Comparable other) {
        if (value == other) {
            return 0;
        } else if (value == null) {
            return -1;
        } else if (other == null) {
            return 1;
        } else {
            //noinspection unchecked
            return value.compareTo(other);
        }

    }

    /**
     * Euclidean distance from (a, b) to (x, y); hypot avoids overflow in the intermediate squares.
     * For example, (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float a, float b, float x, float y) {
        return (float) Math.hypot(x - a, y - b);
    }

    /**
     * Ratio 0 yields min and 1 yields max; the ratio is not clamped, so values outside 0..1
     * extrapolate. lerp(10, 20, 0.25) gives 12.5.
     */
    public static float lerp(float min, float max, float ratio) {
        return min * (1f - ratio) + max * ratio;
    }

    /**
     * Measures from (centerX, centerY) to the four points made by pairing the x values
     * widthFromCenter and padding with the y values heightFromCenter and scaleFactor, and returns
     * the largest distance.
     */
    public static float maxCornerDistance(float centerX, float centerY, float widthFromCenter, float heightFromCenter, float padding, float scaleFactor) {
        float distance = distance(centerX, centerY, widthFromCenter, heightFromCenter);
        float distance2 = distance(centerX, centerY, padding, heightFromCenter);
        float distance3 = distance(centerX, centerY, padding, scaleFactor);
        float distance4 = distance(centerX, centerY, widthFromCenter, scaleFactor);
        // The first distance is kept only when it is strictly greater than the other three.
        // Otherwise distance2 wins only if strictly greater than 3 and 4, and a tie between 3 and
        // 4 picks distance4. Example: centre (0,0), x in {3,-6}, y in {4,-8} gives 5, 7.21, 10 and
        // 8.54, so 10 is returned.
        if (!(distance > distance2) || !(distance > distance3) || !(distance > distance4)) {
            if (distance2 > distance3 && distance2 > distance4) {
                distance = distance2;
            } else {
                distance = distance3;
                if (!(distance3 > distance4)) {
                    distance = distance4;
                }
            }
        }

        return distance;
    }

    /**
     * Throws the job's CancellationException once the job is no longer active; a context without a
     * Job never throws.
     */
    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Each call builds a new, empty map; nothing here keeps or reuses it.
     */
    @Override
    public Object createCache() {
        return new ConcurrentHashMap();
    }

    /**
     * Divides by 1024 up to five times, moving the unit from bytes through peta; sizes of 1024
     * petabytes or more stay in the peta unit with a number of 1024 or above. Example: 1,572,864
     * bytes becomes 1536 KB, then 1.5 MB, shown as "1.50".
     */
    public static CountEntity buildCountEntity(long totalSize) {
        CountEntity countEntity = new CountEntity();
        float size = totalSize;
        int unitRes = R.string.byte_short;
        if (size >= 1024f) {
            unitRes = R.string.kilo_byte_short;
            size = size / 1024f;
        }

        if (size >= 1024f) {
            size /= 1024f;
            unitRes = R.string.mega_byte_short;
        }

        if (size >= 1024f) {
            size /= 1024f;
            unitRes = R.string.giga_byte_short;
        }

        if (size >= 1024f) {
            size /= 1024f;
            unitRes = R.string.tera_byte_short;
        }

        if (size >= 1024f) {
            size /= 1024f;
            unitRes = R.string.peta_byte_short;
        }

        String format;
        // Below 10 two decimals are shown, below 100 one, otherwise none, so 5.123 gives "5.12",
        // 42.37 gives "42.4" and 512.6 gives "513". Locale.ENGLISH keeps the decimal separator a
        // dot.
        if (size < 1) {
            format = String.format(Locale.ENGLISH, "%.2f", size);
        } else if (size < 10) {
            format = String.format(Locale.ENGLISH, "%.2f", size);
        } else if (size < 100) {
            format = String.format(Locale.ENGLISH, "%.1f", size);
        } else {
            format = String.format(Locale.ENGLISH, "%.0f", size);
        }

        // The raw byte count is stored both as the total and as the number, independent of the
        // scaled text.
        countEntity.setTotalLong(totalSize);
        countEntity.setTotalSize(format);
        AppContext.getContext();
        // If a string lookup throws, the unit and result text are left unset, but the entity is
        // still returned with its totals and number.
        try {
            countEntity.setUnit(AppContext.getContext().getString(unitRes));
            countEntity.setResultSize(format + AppContext.getContext().getString(unitRes));
        } catch (Exception e) {
        }
        countEntity.setNumber(totalSize);
        return countEntity;
    }

    /**
     * Uses the same scaling and precision as buildCountEntity, but String.format without a locale
     * follows the default locale, so the separator may be a comma. Number and unit are placed
     * through the clean_file_size_suffix format resource. A null context gives an empty string.
     */
    public static String formatFileSize(Context context, long bytes) {
        if (context == null) {
            return "";
        } else {
            float size = bytes;
            int unitRes = R.string.byte_short;
            if (size >= 1024.0F) {
                unitRes = R.string.kilo_byte_short;
                size /= 1024.0F;
            }

            if (size >= 1024.0F) {
                unitRes = R.string.mega_byte_short;
                size /= 1024.0F;
            }

            if (size >= 1024.0F) {
                unitRes = R.string.giga_byte_short;
                size /= 1024.0F;
            }

            if (size >= 1024.0F) {
                unitRes = R.string.tera_byte_short;
                size /= 1024.0F;
            }

            if (size >= 1024.0F) {
                unitRes = R.string.peta_byte_short;
                size /= 1024.0F;
            }

            String formatted;
            if (size < 1.0F) {
                formatted = String.format("%.2f", size);
            } else if (size < 10.0F) {
                formatted = String.format("%.2f", size);
            } else if (size < 100.0F) {
                formatted = String.format("%.1f", size);
            } else {
                formatted = String.format("%.0f", size);
            }

            return context.getResources().getString(R.string.clean_file_size_suffix, formatted, context.getString(unitRes));
        }
    }

    /**
     * Returns the summed total size of the selected entries. Each size is added before its paths
     * are deleted and whatever the deletion outcome. A null list yields 0.
     */
    public static long cleanCheckedJunk(ArrayList<FirstJunkInfo> junkList) {
        long total = 0;

        if (junkList != null) {
            for (int i = 0; i < junkList.size(); ++i) {
                // An entry is selected when it is all-checked, when it is three-level with either
                // the careful or uncareful flag set, or when it is some-checked with either flag
                // set; && binds tighter than || here.
                if (junkList.get(i) != null && (junkList.get(i).isAllchecked()
                        || junkList.get(i).isIsthreeLevel() &&
                        junkList.get(i).isUncarefulIsChecked()
                        || junkList.get(i).isIsthreeLevel() &&
                        junkList.get(
                                i).isCarefulIsChecked() ||
                        junkList.get(i).isSomeShecked() &&
                                (junkList.get(i).isUncarefulIsChecked() ||
                                        junkList.get(i).isCarefulIsChecked()))) {
                    total = total + junkList.get(i).getTotalSize();
                    if (junkList.get(i).getSubGarbages() != null) {
                        for (SecondJunkInfo subJunk : junkList.get(i).getSubGarbages()) {
                            // A sub-item is deleted when it is checked itself or when its parent
                            // has the careful flag set; sub-items without a path are skipped.
                            if (subJunk.isChecked() || junkList.get(i).isCarefulIsChecked()) {
                                // Each deletion has its own try, so one failing path does not stop
                                // the remaining sub-items.
                                try {
                                    if (subJunk.getFilecatalog() != null) {
                                        File file = new File(subJunk.getFilecatalog());
                                        if (file.exists()) {
                                            FileUtils.deleteFile(file);
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                    // The entry's own catalog path is deleted after its sub-items, and a failure
                    // here does not stop later entries.
                    try {
                        if (junkList.get(i).getGarbageCatalog() != null) {
                            if ((new File(junkList.get(i).getGarbageCatalog())).exists()) {
                                FileUtils.deleteFile(new File(junkList.get(i).getGarbageCatalog()));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return total;
    }

    /**
     * Calls the static get(key, default) of android.os.SystemProperties through reflection;
     * because the method is static, the receiver passed to invoke is ignored. Any failure, such as
     * the class being absent off-device, is printed and defaultValue returned.
     */
    public static String getAndroidSystemProperty(String key, String defaultValue) {
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class, String.class).invoke(cls, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Fails fast if the resource lookup yields null instead of returning null to callers.
     */
    public static final String getString(Context context, int resId) {
        String string = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resId)");
        return string;
    }

    /**
     * Codes 1 to 9 and 101 to 109 map to string resources. A null context, a null code or any
     * other code returns the fixed literal label. The null check comes first because switching on
     * a null Integer would throw on unboxing.
     */
    public static final String getToolName(Context context, Integer toolType) {
        if (context == null || toolType == null) {
            return "一键加速";

        }
        switch (toolType) {
            case 9:
                return getString(context, R.string.big_file_clean);
            case 8:
                return getString(context, R.string.network_quicken);
            case 7:
                return getString(context, R.string.tool_notification_clean);
            case 6:
                return getString(context, R.string.tool_phone_temperature_low);
            case 5:
                return getString(context, R.string.tool_chat_clear);
            case 4:
                return getString(context, R.string.tool_super_power_saving);

            case 3:
                return getString(context, R.string.virus_kill);
            case 2:
                return getString(context, R.string.tool_one_key_speed);
            case 1:
                return getString(context, R.string.tool_one_key_clean);
            case 101:
                return getString(context, R.string.tool_account_detection);
            case 102:
                return getString(context, R.string.title_pay_environment);
            case 103:
                return getString(context, R.string.tool_automatic_virus);
            case 104:
                return getString(context, R.string.tool_soft_check);

            case 105:
                return getString(context, R.string.title_wifi_safe);
            case 106:
                return getString(context, R.string.title_virus_library_update);
            case 107:
                return getString(context, R.string.tool_kill_virus_overall);
            case 108:
                return getString(context, R.string.title_camera_scan);
            case 109:
                return getString(context, R.string.tool_battery_check);

            default:
                return "一键加速";

        }

    }

    /**
     * If the context has a CoroutineExceptionHandler, it receives the exception. If there is no
     * handler, or the handler itself throws, the exception goes to handleCoroutineExceptionImpl.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // If the handler rethrows the same exception, it goes on unwrapped. Otherwise the
            // handler's failure is wrapped and the original attached as suppressed, so both stack
            // traces reach the fallback.
            if (exception != handlerException) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                addSuppressed(wrapped, exception);
                exception = wrapped;
            }

            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
            return;
        }

        // Reached only when the context has no CoroutineExceptionHandler.
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    /**
     * Names on the protected list are skipped. Process.killProcess by pid is only a fallback when
     * the protection check or killBackgroundProcesses throws, for example a SecurityException
     * without the kill permission, and a pid of 0 skips that fallback.
     */
    public static void killApp(final String processName, final int pid) {
        if (processName == null || processName.isEmpty()) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        try {
            if (!FileUtils.isProtectedProcess(processName)) {
                activityManager.killBackgroundProcesses(processName);
            }
        } catch (Exception e) {
            if (pid != 0) {
                try {
                    Process.killProcess(pid);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * The shared Foreground is created and registered for activity lifecycle callbacks only on the
     * first call; later calls reuse it and only append the listener.
     */
    public static void addForegroundListener(Application application, ForegroundListener listener) {
        if (Foreground.instance == null) {
            Foreground.instance = new Foreground();
            application.registerActivityLifecycleCallbacks(Foreground.instance);
        }

        Foreground foreground = Foreground.instance;
        if (foreground == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }

        foreground.listeners.add(listener);
    }

    // Binary search over the segment directory for the segment holding the given byte position.
    public static final int segmentIndex(SegmentedByteString byteString, int pos) {
        int[] directory = byteString.getDirectory$okio();
        // Directory entries hold cumulative segment end offsets, so the segment whose end equals
        // pos + 1 has pos as its last byte. Example: ends [3, 7, 10] and pos 5 search for 6, miss,
        // and land on index 1, the segment covering bytes 3 to 6.
        int key = pos + 1;
        int high = byteString.getSegments$okio().length - 1;
        int low = 0;
        int index;
        while (true) {
            if (low > high) {
                index = -low - 1;
                break;
            }
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            index = (low + high) >>> 1;
            int value = directory[index];
            if (value < key) {
                low = index + 1;
            } else if (value > key) {
                high = index - 1;
            } else {
                break;
            }
        }
        // A miss stores -low - 1, and ~index turns it back into low, the first segment whose end
        // exceeds pos + 1.
        return index < 0 ? ~index : index;
    }

    /**
     * The same ad identifier feeds both the Analytics event name, as "<ad>_fill", and the Tracker
     * ad event.
     */
    public static void reportFill(String ad) {

        Analytics.INSTANCE.logEvent(ad + "_fill");
        Tracker.INSTANCE.track(TrackEventParam.ad("fill", ad));
    }


    public static void reportRequestFail(String tag, String code, String message) {
        // Code and message travel as Analytics parameters, while the Tracker event carries only
        // the tag.
        HashMap properties = MapsKt.hashMapOf(TuplesKt.to("code", code), TuplesKt.to("message", message));
        Analytics.INSTANCE.logEventWithParams(tag + "_request_fail", properties);
        Tracker.INSTANCE.track(TrackEventParam.ad("fail", tag));
    }

    /**
     * Default-argument bridge: mask bit 4 defaults minValue to 1 and bit 8 defaults maxValue to
     * Integer.MAX_VALUE. Because the bounds are ints and a parsed value must fall inside them, the
     * narrowing cast cannot lose bits.
     */
    public static int getSystemPropertyInt$default(String key, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }

        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }

        return (int) parseLongProperty(key, defaultValue, minValue, maxValue);
    }

    /**
     * Same bridge for longs, with maxValue defaulting to Long.MAX_VALUE.
     */
    public static long getSystemPropertyLong$default(String key, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1L;
        }

        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }

        return parseLongProperty(key, defaultValue, minValue, maxValue);
    }

    /**
     * An absent property returns defaultValue without a range check. Text that is not a base-10
     * long, or a parsed value outside minValue..maxValue, throws IllegalStateException.
     */
    public static final long parseLongProperty(String key, long defaultValue, long minValue, long maxValue) {
        String property = readSystemProperty(key);

        if (property != null) {
            CharsKt.checkRadix(10);

            // Parses the value as a base-10 long, leaving it null when the text is not a valid number.
            Long parsed = null;
            parse:
            {
                int length = property.length();
                // An empty string, or a lone sign as in "-" or "+", leaves parsed null and
                // therefore throws below.
                if (length == 0) {
                    break parse;
                }
                char first = property.charAt(0);
                long limit = -Long.MAX_VALUE;
                boolean negative;
                int index;
                if (Intrinsics.compare(first, '0') < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (first == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                    } else if (first == '+') {
                        negative = false;
                    } else {
                        break parse;
                    }
                    index = 1;
                } else {
                    negative = false;
                    index = 0;
                }

                // The starting overflow guard, before it is narrowed for radix 10
                long limitForMaxRadix = Long.MIN_VALUE / 36;
                long limitBeforeMul = limitForMaxRadix;
                // Digits are accumulated as a negative number so that Long.MIN_VALUE, whose
                // magnitude exceeds Long.MAX_VALUE, can be reached. For "-42", result becomes -4
                // and then -42.
                long result = 0L;
                while (index < length) {
                    int digit = Character.digit(property.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    // Once result drops below the guard, the guard is narrowed once to limit / 10;
                    // still being below it means multiplying by 10 would overflow.
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != limitForMaxRadix) {
                            break parse;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break parse;
                        }
                    }
                    long multiplied = result * 10;
                    // Comparing before subtracting avoids wrap-around. Example:
                    // "9223372036854775808" gives multiplied -9223372036854775800, which is below
                    // limit + 8, so it is rejected, while "-9223372036854775808" is accepted
                    // because its limit is Long.MIN_VALUE.
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    result = multiplied - digit;
                    index++;
                }
                // Negative input keeps the accumulated value; positive input negates it back.
                parsed = negative ? result : -result;
            }

            if (parsed == null) {
                throw new IllegalStateException("System property '" + key + "' has unrecognized value '" + property + "'");
            }
            defaultValue = parsed;

            // Both bounds are inclusive.
            boolean ok = minValue <= defaultValue && defaultValue <= maxValue;
            if (!ok) {
                throw new IllegalStateException("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'");
            }
        }

        return defaultValue;
    }

    /**
     * Returns null both when the property is unset and when a security manager denies access, so
     * callers cannot tell the two apart.
     */
    public static final String readSystemProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            return null;
        }

    }

    /**
     * Has no state to clear, so reset does nothing.
     */
    @Override
    public void reset() {}

    /**
     * Always reports a count of zero.
     */
    @Override
    public int count() {
        return 0;
    }

}
