/*
 * Declares the operations that LuaBridge forwards script calls to. The handle always arrives first
 * in each execute call's parameters.
 */
package app.wellato.bridge;

import com.konylabs.vm.LuaTable;

/** The native object that the app's script hands to LuaBridge as the first parameter of each call. */
public interface NativeHandle {

void open();

void close();

void cancel();

Object getState();

Object getResult();

void reset();

/**
 * The tests show that upObj is null when the script passes only data, and the LuaTable itself when
 * one follows the data.
 */
void send(Object data, LuaTable upObj);

Object getProperty(String name);

void setProperty(String name, Object value);

void setOption(String name, int value, boolean cache);

}
