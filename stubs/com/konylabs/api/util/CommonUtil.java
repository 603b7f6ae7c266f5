// Stand-in for the Kony runtime's value helpers.
package com.konylabs.api.util;

public class CommonUtil {

public static Boolean ѡѡѡѡѡ0461ѡѡ(Object value) {
return value instanceof Boolean ? (Boolean) value : null;
}

}
