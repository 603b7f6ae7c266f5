// Stand-in for the Kony runtime's raw byte buffer.
package com.konylabs.api.io;

public class RawBytes {

}
