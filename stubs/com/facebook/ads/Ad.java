package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's ad type: what its listeners are handed.
 */
public interface Ad {
}
