/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the error that
 * every ad load ends with.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
