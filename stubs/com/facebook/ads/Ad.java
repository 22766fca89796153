// Stand-in for Facebook Audience Network's Ad (ad services are not rebuilt): the type its callbacks name.
package com.facebook.ads;

public interface Ad {
}
