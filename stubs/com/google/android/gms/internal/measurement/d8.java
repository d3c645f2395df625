// Stand-in for Play services' boolean flag made by a factory, with its default.
package com.google.android.gms.internal.measurement;

public final class d8 {
    public final String name;
    public final B8 factory;
    public final boolean defaultValue;

    public d8(String name, B8 factory, boolean defaultValue) {
        this.name = name;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }
}
