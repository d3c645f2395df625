// Stand-in for Play billing's response to a billing call (no Play store here).
package com.android.billingclient.api;

public class a_2 {
}
