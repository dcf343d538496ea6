/*
 * Immutable event holding one status code, set at construction and read back through getStatus().
 */
package com.teldavio.watch.evens;

public class BlueEven {
    private int status;

    /**
     * 0 connected, 2 bound, 3 bind failed.
     */
    public BlueEven(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
