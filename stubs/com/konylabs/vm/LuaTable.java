// Stand-in for the Kony runtime's script table.
package com.konylabs.vm;

public class LuaTable {

}
