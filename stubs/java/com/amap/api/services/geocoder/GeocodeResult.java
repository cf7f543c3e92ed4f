// Stand-in for the AMap (Gaode) SDK GeocodeResult (not served on Maven Central), only the members the app calls.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
