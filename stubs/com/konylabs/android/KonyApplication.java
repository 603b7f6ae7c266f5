// Stand-in for the Kony runtime's application: its logger prints each entry to standard output.
package com.konylabs.android;

public class KonyApplication {

public static KonyApplication getKonyLoggerInstance() {
return new KonyApplication();
}

public void ь044C044C044C044Cь044Cь(int level, String tag, String message) {
System.out.println(level + " " + tag + ": " + message);
}

}
