// Stand-in for the ad service's SDK: any ad, as handed to its listeners.
package com.facebook.ads;

public interface Ad {
}
