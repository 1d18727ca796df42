/*
 * Stand-in for the Start.io ad SDK (an ad service, not rebuilt here): a rectangle ad that the app
 * only declares.
 */
package com.startapp.sdk.ads.banner;

public class Mrec {
}
