// Stand-in for the Kony runtime's main activity: there is no UI thread here, so the work runs at once on the caller's thread.
package com.konylabs.android;

public class KonyMain {

public static void runOnMainThread(Runnable r) {
r.run();
}

}
