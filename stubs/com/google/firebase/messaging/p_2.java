// Stand-in for Firebase Messaging's token source: the installation id and the token issued for each id.
package com.google.firebase.messaging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tasks.Task;
import tasks.TaskUtils;

public class p_2 {
    public interface Installations {
        Task<String> b();
    }

    public final Installations c;
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    public p_2(Installations c) {
        this.c = c;
    }

    /** The token issued for the installation id, or null. */
    public Task<Object> a(String fid) {
        return TaskUtils.forResult(tokens.get(fid));
    }
}
