// Stand-in for AndPermission (not served here): readable names of runtime permissions.
package com.yanzhenjie.permission.runtime;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Only storage and phone-state permissions get fixed names, and any other keeps its text after the
 * last dot. The library names every permission group from string resources.
 */
public final class Permission {
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String p : permissions) {
            String name = p.endsWith("_STORAGE") ? "存储" : p.endsWith("PHONE_STATE") ? "电话" : p.substring(p.lastIndexOf('.') + 1);
            if (!names.contains(name)) names.add(name);
        }
        return names;
    }
}
