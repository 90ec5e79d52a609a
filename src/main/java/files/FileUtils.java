package files;

import android.content.Context;

import base.AppContext;

import java.io.File;

public final class FileUtils {
    private FileUtils() {}

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        // listFiles is null for a plain file, which ends the recursion; children go first because
        // only an empty folder can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child's failure is ignored; the folder's own delete then returns false.
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** True for this app's own processes and the system's, which must never be killed. */
    public static boolean isProtectedProcess(String processName) {
        Context context = AppContext.getContext();
        // Before AppContext is set, only the system process names count as protected.
        String own = context == null ? null : context.getPackageName();
        return processName.equals(own) || (own != null && processName.startsWith(own + ":"))
                || processName.equals("android") || processName.equals("system")
                || processName.equals("system_server");
    }
}
