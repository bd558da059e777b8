// Stand-in for Play services' wrappers: hands out the package-manager wrapper of a context.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public class Wrappers {
    public static PackageManagerWrapper packageManager(Context context) {
        // Builds a new wrapper on each call, where the library reuses a cached one.
        return new PackageManagerWrapper(context);
    }
}
