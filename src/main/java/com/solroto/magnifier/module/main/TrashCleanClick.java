/*
 * Singleton click handler that wraps the internal and external cache folders as fully selected
 * junk groups with their measured sizes. It passes them to CleanUtils.cleanCheckedJunk and shows
 * the returned amount in a toast.
 */
package com.solroto.magnifier.module.main;

import android.content.Context;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.junk.CleanUtils;

import cn.mine.master.R;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cleans the app's cache folders and tells the size cleaned.
 */
public final class TrashCleanClick implements Function1<ConstraintLayout, Unit> {
    public static final TrashCleanClick INSTANCE = new TrashCleanClick();

    private TrashCleanClick() {}

    @Override
    public Unit invoke(ConstraintLayout view) {
        Context context = view.getContext();
        ArrayList<FirstJunkInfo> junkList = new ArrayList<>();
        // getExternalCacheDir returns null when shared storage is unavailable, which is why each
        // folder is checked before use.
        for (File folder : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            if (folder != null) {
                FirstJunkInfo junk = new FirstJunkInfo();
                // Marks the whole folder as selected, since no sub-entries are supplied.
                junk.setAllchecked(true);
                junk.setGarbageCatalog(folder.getPath());
                junk.setTotalSize(sizeOf(folder));
                junkList.add(junk);
            }
        }
        // The toast shows this returned value, formatted by CleanUtils.formatFileSize, not the
        // sizes measured above.
        long cleaned = CleanUtils.cleanCheckedJunk(junkList);
        Toast.makeText(context, context.getString(R.string.tool_result, CleanUtils.getToolName(context, 1),
                CleanUtils.formatFileSize(context, cleaned)), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    /**
     * Recursive byte count of a tree. listFiles returns null for a plain file, which then counts
     * its own length. A folder counts only its children, so a folder holding files of 100 and 200
     * bytes and a subfolder with one 50-byte file gives 350.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
