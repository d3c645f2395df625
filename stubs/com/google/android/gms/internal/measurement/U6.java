// Stand-in for Play services' client of a connected service: x() is the service interface.
package com.google.android.gms.internal.measurement;

import client.ServiceClient;

public class U6<T> implements ServiceClient {
    private final T service;

    public U6(T service) {
        this.service = service;
    }

    public T x() {
        return service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
