// Stand-in for Play services' wake lock statistics event: keeps the values it is built with, named by
// the field id that WakeLockEventCreator reads each from.
package com.google.android.gms.common.stats;

import java.util.List;

public class WakeLockEvent {
    public final int field1;
    public final long field2;
    public final int field11;
    public final String field4;
    public final int field5;
    public final List<String> field6;
    public final String field12;
    public final long field8;
    public final int field14;
    public final String field10;
    public final String field13;
    public final float field15;
    public final long field16;
    public final String field17;
    public final boolean field18;

    public WakeLockEvent(int field1, long field2, int field11, String field4, int field5, List<String> field6,
            String field12, long field8, int field14, String field10, String field13, float field15,
            long field16, String field17, boolean field18) {
        this.field1 = field1;
        this.field2 = field2;
        this.field11 = field11;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field12 = field12;
        this.field8 = field8;
        this.field14 = field14;
        this.field10 = field10;
        this.field13 = field13;
        this.field15 = field15;
        this.field16 = field16;
        this.field17 = field17;
        this.field18 = field18;
    }
}
