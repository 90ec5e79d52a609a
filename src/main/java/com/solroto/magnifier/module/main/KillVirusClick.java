/*
 * Singleton click handler that matches every installed package name against a string-array
 * resource. It opens a separate system uninstall prompt for each match, then shows a toast with
 * the tool name and the count of matches.
 */
package com.solroto.magnifier.module.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.junk.CleanUtils;

import cn.mine.master.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Finds the installed packages that the bundled virus list names, asks to uninstall each, and
 * tells how many were found.
 */
public final class KillVirusClick implements Function1<ConstraintLayout, Unit> {
    public static final KillVirusClick INSTANCE = new KillVirusClick();

    private KillVirusClick() {}

    @Override
    public Unit invoke(ConstraintLayout view) {
        Context context = view.getContext();
        // Read anew on each click; contains is a linear search over the list.
        List<String> viruses = Arrays.asList(context.getResources().getStringArray(R.array.virus_packages));
        int found = 0;
        // Flag 0 asks for basic package data only, which is enough to compare package names.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (viruses.contains(info.packageName)) {
                found++;
                // Each match starts its own ACTION_DELETE activity, so the user must confirm every
                // uninstall one by one.
                context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + info.packageName)));
            }
        }
        // Shown even when nothing was found, with the count as text, for example "0".
        Toast.makeText(context, context.getString(R.string.tool_result, CleanUtils.getToolName(context, 3),
                String.valueOf(found)), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
