// Stand-in for the local notifications plugin's foreground service start parameter.
package com.dexterous.flutterlocalnotifications;

import java.io.Serializable;

public class c_2 implements Serializable {
}
