// Stand-in for Crashlytics crash reporting, which cannot be had here. It reports nothing anywhere.
package com.crashlytics.android;

public class Crashlytics {
}
