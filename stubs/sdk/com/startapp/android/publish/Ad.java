// Stand-in for StartApp's ad: it carries nothing.
package com.startapp.android.publish;

public class Ad {
}
