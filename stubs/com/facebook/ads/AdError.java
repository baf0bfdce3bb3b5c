// Stand-in for the Facebook Audience Network SDK, which cannot be had here. No ad server is reached.
package com.facebook.ads;

/** The error that a request gets when no ad fills it. */
public class AdError {
}
