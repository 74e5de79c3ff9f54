// Stand-in for Facebook's ad SDK (Audience Network), an ad service that is not rebuilt here.
package com.facebook.ads;

/**
 * Empty here; Audience Network's Ad declares getPlacementId and destroy.
 */
public interface Ad {
}
