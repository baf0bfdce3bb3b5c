// Stand-in for the Facebook Audience Network SDK, which cannot be had here. No ad server is reached.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
