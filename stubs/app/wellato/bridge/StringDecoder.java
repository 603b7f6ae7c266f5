// Stand-in for the app's string decoder: the strings stay hidden; it decodes nothing and gives each call site one stable name.
package app.wellato.bridge;

class StringDecoder {

static String decode(String text, char... keys) {
return (text + new String(keys)).intern();
}

}
