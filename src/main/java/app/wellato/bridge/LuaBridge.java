/*
 * Exposes native handle operations to script code as a library: execute takes a method name and a
 * parameter array, and dispatch runs the matching call on the NativeHandle passed as the first
 * parameter. Every call to execute except six named ones goes through KonyMain.runOnMainThread;
 * those six run directly on the calling thread. The shared result field carries dispatch's return
 * value out of the runnable, and execute returns whatever it holds afterwards. Operations that
 * return a value wrap it in a one-element array; the rest yield null.
 */
package app.wellato.bridge;

import com.konylabs.android.KonyApplication;
import com.konylabs.android.KonyMain;
import com.konylabs.api.io.RawBytes;
import com.konylabs.api.util.CommonUtil;
import com.konylabs.libintf.JSLibrary;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaNil;
import com.konylabs.vm.LuaTable;

public class LuaBridge extends JSLibrary {

public static final String NAMESPACE = StringDecoder.decode("", (char) (StringDecoderB.key() ^ 0x1311a3f7), (char) (StringDecoderE.key() ^ 0x5d60c6ff), (char) (StringDecoderC.key() ^ 0x8ddd97bc));

/**
 * Shared by every call to execute: the main-thread runnable writes dispatch's output here, because
 * an anonymous Runnable cannot assign a local variable of execute.
 */
private Object[] result = null;

public String getNameSpace() {
return StringDecoder.decode("", (char) (StringDecoderB.key() ^ 0x1311a309), (char) (StringDecoderD.key() ^ 0x4ef71d99));
}

public Object[] execute(final String methodName, final Object[] params) {
// The checks below and in dispatch compare names with == and != (reference identity), so the
// incoming name is interned first to give equal text one canonical instance.
final String method = methodName.intern();
// Every method except the ones listed here is dispatched on the main thread.
if ((method != StringDecoder.decode("", (char) (StringDecoderE.key() ^ 0x5d60c6b8), (char) (StringDecoderD.key() ^ 0x4ef71d4f), (char) (StringDecoderE.key() ^ 0x5d60c6e0)))
&& (method != StringDecoder.decode("", (char) (StringDecoderB.key() ^ 0x1311a33a), (char) (StringDecoderD.key() ^ 0x4ef71d98)))
&& (method != StringDecoder.decode("", (char) (StringDecoderC.key() ^ 0x8ddd97f8), (char) (StringDecoderB.key() ^ 0x1311a386), (char) (StringDecoderB.key() ^ 0x1311a355)))
&& (method != StringDecoder.decode("", (char) (StringDecoderD.key() ^ 0x4ef71d61), (char) (StringDecoderB.key() ^ 0x1311a37b), (char) (StringDecoderE.key() ^ 0x5d60c6e4)))
&& (method != StringDecoder.decode("", (char) (StringDecoderB.key() ^ 0x1311a385), (char) (StringDecoderB.key() ^ 0x1311a34c), (char) (StringDecoderC.key() ^ 0x8ddd97bf)))
&& (method != StringDecoder.decode("", (char) (StringDecoderE.key() ^ 0x5d60c645), (char) (StringDecoderD.key() ^ 0x4ef71d34), (char) (StringDecoderB.key() ^ 0x1311a354)))) {
KonyMain.runOnMainThread(new Runnable() {
public void run() {
result = dispatch(method, params);
}
});
} else {
result = dispatch(method, params);
}
// Returns the field's value as it stands once runOnMainThread returns, or once the direct dispatch
// finishes.
return result;
}

private Object[] dispatch(final String method, final Object[] params) {
Object[] result = null;
// Logs the requested method name at level 0 before any argument checks, so rejected calls are
// logged too.
KonyApplication.getKonyLoggerInstance().ь044C044C044C044Cь044Cь(0, StringDecoder.decode("", (char) (StringDecoderC.key() ^ 0x8ddd97bb), (char) (StringDecoderE.key() ^ 0x5d60c617), (char) (StringDecoderD.key() ^ 0x4ef71d92)), StringDecoder.decode("", (char) (StringDecoderC.key() ^ 0x8ddd97e5), (char) (StringDecoderD.key() ^ 0x4ef71df8), (char) (StringDecoderB.key() ^ 0x1311a354)) + method);
// A missing handle ends the call early with a null result. This covers an absent array, an empty
// array, and a script nil in slot 0.
if (params == null || params.length == 0 || params[0] == LuaNil.nil) {
return null;
}
if (method == StringDecoder.decode("", (char) (StringDecoderB.key() ^ 0x1311a352), (char) (StringDecoderD.key() ^ 0x4ef71dbe), (char) (StringDecoderC.key() ^ 0x8ddd97b9))) {
((NativeHandle) params[0]).open();
} else if (method == StringDecoder.decode("", (char) (StringDecoderD.key() ^ 0x4ef71d67), (char) (StringDecoderD.key() ^ 0x4ef71d92))) {
((NativeHandle) params[0]).close();
} else if (method == StringDecoder.decode("", (char) (StringDecoderD.key() ^ 0x4ef71d66), (char) (StringDecoderB.key() ^ 0x1311a371), (char) (StringDecoderD.key() ^ 0x4ef71d93))) {
((NativeHandle) params[0]).cancel();
} else if (method == StringDecoder.decode("", (char) (StringDecoderB.key() ^ 0x1311a38d), (char) (StringDecoderC.key() ^ 0x8ddd97bd))) {
// Getters wrap their single value in a one-element array, the form execute hands back to the
// script side.
result = new Object[] {
((NativeHandle) params[0]).getState()
};
} else if (method == StringDecoder.decode("", (char) (StringDecoderD.key() ^ 0x4ef71d6c), (char) (StringDecoderC.key() ^ 0x8ddd97b7))) {
result = new Object[] {
((NativeHandle) params[0]).getResult()
};
} else if (method == StringDecoder.decode("", (char) (StringDecoderC.key() ^ 0x8ddd97b5), (char) (StringDecoderD.key() ^ 0x4ef71d95))) {
((NativeHandle) params[0]).reset();
} else if (method == StringDecoder.decode("", (char) (StringDecoderC.key() ^ 0x8ddd975c), (char) (StringDecoderC.key() ^ 0x8ddd97bf))) {
// Stays null unless a third argument is supplied, so send receives null when the script passes
// only the handle and the payload.
LuaTable upObj = null;
if (params == null || params.length <= 1) {
// Error 101 when no payload follows the handle.
throw new LuaError(101, StringDecoder.decode("", (char) (StringDecoderC.key() ^ 0x8ddd971c), (char) (StringDecoderE.key() ^ 0x5d60c613), (char) (StringDecoderD.key() ^ 0x4ef71d93)), StringDecoder.decode("", (char) (StringDecoderD.key() ^ 0x4ef71d65), (char) (StringDecoderC.key() ^ 0x8ddd97ba)));
}
// The payload must be either a String or a RawBytes; any other type raises error 100.
if (!(params[1] instanceof String) && !(params[1] instanceof RawBytes)) {
throw new LuaError(100, StringDecoder.decode("", (char) (StringDecoderC.key() ^ 0x8ddd97de), (char) (StringDecoderC.key() ^ 0x8ddd97be)), StringDecoder.decode("", (char) (StringDecoderC.key() ^ 0x8ddd97bd), (char) (StringDecoderE.key() ^ 0x5d60c6e7)));
}
// The third argument is optional, but if it is present it must be a table; anything else also
// raises error 100.
if (params.length > 2) {
if (!(params[2] instanceof LuaTable)) {
throw new LuaError(100, StringDecoder.decode("", (char) (StringDecoderE.key() ^ 0x5d60c665), (char) (StringDecoderD.key() ^ 0x4ef71d93)), StringDecoder.decode("", (char) (StringDecoderD.key() ^ 0x4ef71dc2), (char) (StringDecoderE.key() ^ 0x5d60c6e1)));
} else {
upObj = (LuaTable) params[2];
}
}
((NativeHandle) params[0]).send(params[1], upObj);
} else if (method == StringDecoder.decode("", (char) (StringDecoderB.key() ^ 0x1311a34e), (char) (StringDecoderD.key() ^ 0x4ef71d98))) {
// The property name is taken from params[1].toString(), so a non-string key is converted rather
// than rejected.
result = new Object[] {
((NativeHandle) params[0]).getProperty(params[1].toString())
};
} else if (method == StringDecoder.decode("", (char) (StringDecoderE.key() ^ 0x5d60c660), (char) (StringDecoderC.key() ^ 0x8ddd97b7))) {
((NativeHandle) params[0]).setProperty(params[1].toString(), params[2]);
} else if (method == StringDecoder.decode("", (char) (StringDecoderC.key() ^ 0x8ddd9721), (char) (StringDecoderD.key() ^ 0x4ef71d4c), (char) (StringDecoderD.key() ^ 0x4ef71d94))) {
// The cache flag is converted only when a fourth argument exists. This keeps the read of params[3]
// in bounds before the length check on the next line runs.
Object cache = params.length > 3 ? CommonUtil.ѡѡѡѡѡ0461ѡѡ(params[3]) : null;
// All four arguments are required. For example, (handle, "name", 3.7, flag) passes if the flag
// converts to a non-null value. Any missing or mistyped argument raises error 11001.
if (params == null || params.length != 4 || !(params[1] instanceof String) || !(params[2] instanceof Double) || cache == null) {
throw new LuaError(StringDecoder.decode("", (char) (StringDecoderD.key() ^ 0x4ef71d3d), (char) (StringDecoderE.key() ^ 0x5d60c6e0)), 11001);
}
((NativeHandle) params[0]).setOption((String) params[1], ((Double) params[2]).intValue(), (Boolean) cache);
}
// Null for open, close, cancel, reset, send and setProperty, and for any unrecognized method name.
return result;
}

}
