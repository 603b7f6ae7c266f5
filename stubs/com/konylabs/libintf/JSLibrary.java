// Stand-in for the Kony runtime's native library type, which the runtime loads and calls.
package com.konylabs.libintf;

public abstract class JSLibrary {

public abstract String getNameSpace();

public abstract Object[] execute(String methodName, Object[] params);

}
