// Stand-in for the Kony runtime's script nil.
package com.konylabs.vm;

public class LuaNil {

public static final LuaNil nil = new LuaNil();

}
