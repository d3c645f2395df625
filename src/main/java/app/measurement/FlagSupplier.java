/*
 * Supplies flag values on demand. Each instance wraps an integer code, and getValue switches on
 * that code to read one value from a fixed set of flag sources. The shared constants are built
 * once, so callers can pass them around as ValueSupplier objects and read the current value only
 * when needed. Two string tables list reserved user property names and their short parameter
 * forms.
 */
package app.measurement;

import java.util.List;

public final class FlagSupplier implements ValueSupplier {
    /**
     * Selects the branch in getValue. It never changes after construction, so an instance always
     * reads the same source.
     */
    public final int value;
    /**
     * Each constant carries a distinct code from 1 to 29. Codes 1 to 28 have their own switch
     * case, while 29 (trackingFlag) reaches the default branch. A constant given a new code would
     * also land in default unless a case is added for it.
     */
    public static final FlagSupplier measurementEnabledFlag = new FlagSupplier(1);
    public static final FlagSupplier dynamicConfigFlag = new FlagSupplier(2);
    public static final FlagSupplier batchingFlag = new FlagSupplier(3);
    public static final FlagSupplier sessionTimeoutFlag = new FlagSupplier(4);
    public static final FlagSupplier sessionCountFlag = new FlagSupplier(5);
    public static final FlagSupplier userIdFlag = new FlagSupplier(6);
    public static final FlagSupplier sessionIdFlag = new FlagSupplier(7);
    public static final FlagSupplier adsPersonalizationFlag = new FlagSupplier(8);
    public static final FlagSupplier engagementFlag = new FlagSupplier(9);
    public static final FlagSupplier gclidFlag = new FlagSupplier(10);
    public static final FlagSupplier sessionNumberFlag = new FlagSupplier(11);
    public static final FlagSupplier firstOpenFlag = new FlagSupplier(12);
    public static final FlagSupplier lastNotificationFlag = new FlagSupplier(13);
    public static final FlagSupplier advertisingIdResetFlag = new FlagSupplier(14);
    public static final FlagSupplier firstVisitFlag = new FlagSupplier(15);
    public static final FlagSupplier deepLinkReferrerFlag = new FlagSupplier(16);
    public static final FlagSupplier installFlag = new FlagSupplier(17);
    public static final FlagSupplier engagementTimeFlag = new FlagSupplier(18);
    public static final FlagSupplier sessionEngagementFlag = new FlagSupplier(19);
    public static final FlagSupplier nonPersonalizedAdsFlag = new FlagSupplier(20);
    public static final FlagSupplier gaSessionNumberFlag = new FlagSupplier(21);
    public static final FlagSupplier gaSessionIdFlag = new FlagSupplier(22);
    public static final FlagSupplier lastGclidFlag = new FlagSupplier(23);
    public static final FlagSupplier appInstanceFlag = new FlagSupplier(24);
    public static final FlagSupplier consentFlag = new FlagSupplier(25);
    public static final FlagSupplier configFlag = new FlagSupplier(26);
    public static final FlagSupplier remoteConfigFlag = new FlagSupplier(27);
    public static final FlagSupplier experimentFlag = new FlagSupplier(28);
    public static final FlagSupplier trackingFlag = new FlagSupplier(29);
    /**
     * Holds 15 long names whose order matches reservedParamPrefixes index by index. For example,
     * index 1 pairs first_open_time with _fot and index 9 pairs non_personalized_ads with _npa.
     */
    public static final String[] reservedUserPropertyNames = new String[] {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    /**
     * Also holds 15 entries. _sno appears at indexes 10 and 13, and _sid at 11 and 14, so
     * ga_session_number and session_number share one short form, as do ga_session_id and
     * session_id.
     */
    public static final String[] reservedParamPrefixes = new String[] {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    /**
     * Any int is accepted. A code outside 1 to 28 behaves like 29 and takes the default branch.
     */
    public FlagSupplier(int i) {
        this.value = i;
    }

    /**
     * Reads the source again on every call with no caching, so a changed flag shows up on the next
     * read. The return type depends on the code: Boolean, Integer, or whatever the source accessor
     * returns.
     */
    @Override
    public final Object getValue() {
        // Reading the flag list makes sure the flag definitions are initialized first.
        List singletonList;
        switch (this.value) {
            // Codes 1 and 2 and the default branch wrap the accessor result in a new Boolean, so
            // callers get a Boolean for those codes.
            case 1:
                return new Boolean(((com.google.android.gms.internal.measurement.g2_2) com.google.android.gms.internal.measurement.f2_2.m.l.l).zza());
            case 2:
                return new Boolean(((com.google.android.gms.internal.measurement.z2_2) com.google.android.gms.internal.measurement.y2_2.m.l.l).zza());
            case 3:
                singletonList = MeasurementFlags.flagList;
                // Code 3, like codes 23 to 25 and 28, casts the source object first and then
                // returns its accessor result without any conversion.
                return ((com.google.android.gms.internal.measurement.n2_2) com.google.android.gms.internal.measurement.m2.m.l.l).zza();
            case 4:
                singletonList = MeasurementFlags.flagList;
                // Codes 4, 7, 16, 17 and 21 narrow the accessor result with an int cast before
                // boxing it as Integer. If the accessor returns a long, a value past the int range
                // wraps; for example, 2^32 + 5 becomes 5.
                return Integer.valueOf((int) com.google.android.gms.internal.measurement.Z1_2.m.get().H());
            case 5:
                singletonList = MeasurementFlags.flagList;
                // Codes 5, 6, 8 to 14, 18 to 20 and 22 call an accessor on the object from the
                // same get() call as the int-cast codes. They return the result unconverted.
                return com.google.android.gms.internal.measurement.Z1_2.m.get().n0();
            case 6:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().O();
            case 7:
                singletonList = MeasurementFlags.flagList;
                return Integer.valueOf((int) com.google.android.gms.internal.measurement.Z1_2.m.get().r0());
            case 8:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().j0();
            case 9:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().m0();
            case 10:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().x0();
            case 11:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().s0();
            case 12:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().o0();
            case 13:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().u();
            case 14:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().i();
            case 15:
                singletonList = MeasurementFlags.flagList;
                // Code 15 is the only code that reads through L2_2. Codes 26 and 27 both read
                // through O2_2.
                return com.google.android.gms.internal.measurement.L2_2.m.get().b();
            case 16:
                singletonList = MeasurementFlags.flagList;
                return Integer.valueOf((int) com.google.android.gms.internal.measurement.Z1_2.m.get().d());
            case 17:
                singletonList = MeasurementFlags.flagList;
                return Integer.valueOf((int) com.google.android.gms.internal.measurement.Z1_2.m.get().G());
            case 18:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().s();
            case 19:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().M();
            case 20:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().u0();
            case 21:
                singletonList = MeasurementFlags.flagList;
                return Integer.valueOf((int) com.google.android.gms.internal.measurement.Z1_2.m.get().Y());
            case 22:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.Z1_2.m.get().r();
            case 23:
                singletonList = MeasurementFlags.flagList;
                return ((com.google.android.gms.internal.measurement.w2_2) com.google.android.gms.internal.measurement.v2_2.m.l.l).a();
            case 24:
                singletonList = MeasurementFlags.flagList;
                return ((com.google.android.gms.internal.measurement.o3_2) com.google.android.gms.internal.measurement.n3_2.m.l.l).zza();
            case 25:
                singletonList = MeasurementFlags.flagList;
                return ((com.google.android.gms.internal.measurement.t2_2) com.google.android.gms.internal.measurement.s2_2.m.l.l).b();
            case 26:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.O2_2.m.get().c();
            case 27:
                singletonList = MeasurementFlags.flagList;
                return com.google.android.gms.internal.measurement.O2_2.m.get().d();
            case 28:
                singletonList = MeasurementFlags.flagList;
                return ((com.google.android.gms.internal.measurement.V2_2) com.google.android.gms.internal.measurement.U2_2.m.l.l).zza();
            // Handles code 29 and every code not listed above, so any unlisted code returns this
            // Boolean.
            default:
                return new Boolean(((com.google.android.gms.internal.measurement.C2_2) com.google.android.gms.internal.measurement.B2_2.m.l.l).zza());
        }
    }
}
