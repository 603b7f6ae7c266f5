/*
 * Drives LuaBridge.execute with a mocked NativeHandle. The tests check that each method name
 * reaches its handle method, that values come back as one-element arrays, and that bad arguments
 * throw LuaError with a numeric code and leave the handle untouched.
 */
package app.wellato.bridge;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.konylabs.api.io.RawBytes;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaNil;
import com.konylabs.vm.LuaTable;
import org.junit.Test;

public class LuaBridgeTest {

/**
 * These are the method names execute matches; they are passed exactly as written.
 */
static final String OPEN = "\ua352\u1dbe\u97b9", CLOSE = "\u1d67\u1d92", CANCEL = "\u1d66\ua371\u1d93", RESET = "\u97b5\u1d95";
static final String GET_STATE = "\ua38d\u97bd", GET_RESULT = "\u1d6c\u97b7", SEND = "\u975c\u97bf";
static final String GET_PROPERTY = "\ua34e\u1d98", SET_PROPERTY = "\uc660\u97b7", SET_OPTION = "\u9721\u1d4c\u1d94";

NativeHandle handle = mock(NativeHandle.class);

Object[] call(String method, Object... params) {
// A fresh bridge per call means no bridge state carries between calls.
return new LuaBridge().execute(method, params);
}

/**
 * Returns the thrown LuaError's code, or fails the test when execute does not throw.
 */
int errorCode(String method, Object... params) {
try {
call(method, params);
} catch (LuaError e) {
return e.code;
}
throw new AssertionError("no LuaError");
}

@Test
public void lifecycleCallsReachTheHandle() {
call(OPEN, handle);
call(CLOSE, handle);
call(CANCEL, handle);
call(RESET, handle);
verify(handle).open();
verify(handle).close();
verify(handle).cancel();
verify(handle).reset();
}

@Test
public void stateAndResultComeBackInAnArray() {
when(handle.getState()).thenReturn("open");
when(handle.getResult()).thenReturn(7);
assertArrayEquals(new Object[] {"open"}, call(GET_STATE, handle));
assertArrayEquals(new Object[] {7}, call(GET_RESULT, handle));
}

@Test
public void propertiesGoToTheHandle() {
when(handle.getProperty("url")).thenReturn("a");
assertArrayEquals(new Object[] {"a"}, call(GET_PROPERTY, handle, "url"));
call(SET_PROPERTY, handle, "url", "b");
verify(handle).setProperty("url", "b");
}

@Test
public void setOptionChecksItsArguments() {
// The Double 3.0 reaches the handle as the int 3. A cache that is not a Boolean, or a name that is
// not a String, gives 11001, and verifyNoMoreInteractions confirms the handle was never called.
call(SET_OPTION, handle, "retries", 3.0, true);
verify(handle).setOption("retries", 3, true);
assertEquals(11001, errorCode(SET_OPTION, handle, "retries", 3.0, "yes"));
assertEquals(11001, errorCode(SET_OPTION, handle, 1, 3.0, true));
verifyNoMoreInteractions(handle);
}

@Test
public void sendChecksItsData() {
RawBytes bytes = new RawBytes();
LuaTable table = new LuaTable();
// One data argument passes a null upObj. No data gives 101. Data that is neither a String nor a
// RawBytes (such as 5), or a second argument that is not a LuaTable, gives 100.
call(SEND, handle, "hi");
call(SEND, handle, bytes, table);
verify(handle).send("hi", null);
verify(handle).send(bytes, table);
assertEquals(101, errorCode(SEND, handle));
assertEquals(100, errorCode(SEND, handle, 5));
assertEquals(100, errorCode(SEND, handle, "hi", "table"));
verifyNoMoreInteractions(handle);
}

@Test
public void nilOrNoHandleCallsNothing() {
// A nil or missing handle makes execute return null without touching the handle; only the first
// getState reaches it.
LuaBridge bridge = new LuaBridge();
bridge.execute(GET_STATE, new Object[] {handle});
assertNull(bridge.execute(GET_STATE, new Object[] {LuaNil.nil}));
assertNull(bridge.execute(OPEN, new Object[0]));
verify(handle).getState();
verifyNoMoreInteractions(handle);
}

}
