// Stand-in for a key of the app's string decoder: the strings stay hidden.
package app.wellato.bridge;

class StringDecoderB {

static int key() {
return 0;
}

}
