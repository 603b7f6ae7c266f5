// Example that does the Kony runtime's part: it loads LuaBridge and calls it through execute, as an app's script would.
import app.wellato.bridge.LuaBridge;
import app.wellato.bridge.NativeHandle;
import com.konylabs.api.io.RawBytes;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaTable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Example {

/**
 * One bridge serves every call in main, so the order of calls below is also the order in which the
 * handle sees them.
 */
static LuaBridge bridge = new LuaBridge();
/**
 * Holds the name of the most recently logged call. getState reports it, so the state returned
 * depends on which call came before.
 */
static String last = "none";
/**
 * Holds the data from the last send; getResult reports it.
 */
static Object sent;
/**
 * Backs getProperty and setProperty. A name that was never set gives null from the HashMap.
 */
static Map<String, Object> properties = new HashMap<String, Object>();

/**
 * Prints the call with its arguments, such as "handle.getProperty[url]", and records the call as
 * last. getState and getResult skip this, so they leave last unchanged.
 */
static void log(String call, Object... args) {
System.out.println("handle." + call + (args.length == 0 ? "()" : Arrays.toString(args)));
last = call;
}

static void run(String label, String method, Object... params) {
// Arrays.toString prints "null" when execute returns no array.
System.out.println(label + " returned " + Arrays.toString(bridge.execute(method, params)));
}

public static void main(String[] args) {
System.out.println("namespace " + bridge.getNameSpace());
NativeHandle handle = new NativeHandle() {
public void open() {
log("open");
}
public void close() {
log("close");
}
public void cancel() {
log("cancel");
}
public Object getState() {
return "after " + last;
}
public Object getResult() {
return "sent " + sent;
}
public void reset() {
log("reset");
}
public void send(Object data, LuaTable upObj) {
log("send", data, upObj);
sent = data;
}
public Object getProperty(String name) {
log("getProperty", name);
return properties.get(name);
}
public void setProperty(String name, Object value) {
log("setProperty", name, value);
properties.put(name, value);
}
public void setOption(String name, int value, boolean cache) {
log("setOption", name, value, cache);
}
};
run("open", "\ua352\u1dbe\u97b9", handle);
run("setProperty", "\uc660\u97b7", handle, "url", "wss://localhost");
run("getProperty", "\ua34e\u1d98", handle, "url");
// 3.0 goes in as a Double; the tests show the handle receives the int 3.
run("setOption", "\u9721\u1d4c\u1d94", handle, "retries", 3.0, true);
run("send", "\u975c\u97bf", handle, "hello");
run("send", "\u975c\u97bf", handle, new RawBytes(), new LuaTable());
// The last logged call was send, so this prints "after send".
run("getState", "\ua38d\u97bd", handle);
run("getResult", "\u1d6c\u97b7", handle);
run("cancel", "\u1d66\ua371\u1d93", handle);
run("reset", "\u97b5\u1d95", handle);
run("close", "\u1d67\u1d92", handle);
// Send with no data throws LuaError (the tests expect code 101), and the catch below prints that
// code.
try {
run("send", "\u975c\u97bf", handle);
} catch (LuaError e) {
System.out.println("send without data: LuaError code " + e.code);
}
}

}
