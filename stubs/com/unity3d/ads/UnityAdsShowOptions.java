/* Stand-in for the Unity Ads SDK (com.unity3d.ads, not served here): only the members this app calls. */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
