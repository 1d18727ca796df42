/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the SDK's start
 * status.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
