// Stand-in for Play services' package-manager wrapper: holds the context whose package manager is asked.
package com.google.android.gms.common.wrappers;

import android.content.Context;

/**
 * Offers no package lookups, unlike the library's wrapper.
 */
public class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }
}
