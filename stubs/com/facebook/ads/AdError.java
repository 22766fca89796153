// Stand-in for Facebook Audience Network's AdError (ad services are not rebuilt): never raised here.
package com.facebook.ads;

/**
 * Has no getErrorCode or getErrorMessage, unlike the real class.
 */
public final class AdError {
}
