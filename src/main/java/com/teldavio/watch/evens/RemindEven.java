/*
 * Immutable event carrying a do-not-disturb setting: an on/off flag plus a start and an end time,
 * each kept as separate hour and minute ints, all set once in the constructor and exposed only by
 * getters.
 */
package com.teldavio.watch.evens;

public class RemindEven {
    private int stuas;
    private int start_h;
    private int start_m;
    /**
     * Nothing checks that the end follows the start, so a window such as 22:00 to 07:00 is stored
     * as given.
     */
    private int end_h;
    private int end_m;

    /**
     * stuas 1 turns do-not-disturb on, any other value off; the times are hours and minutes.
     */
    public RemindEven(int stuas, int start_h, int start_m, int end_h, int end_m) {
        this.stuas = stuas;
        this.start_h = start_h;
        this.start_m = start_m;
        this.end_h = end_h;
        this.end_m = end_m;
    }

    public int getStuas() {
        return stuas;
    }

    public int getStart_h() {
        return start_h;
    }

    public int getStart_m() {
        return start_m;
    }

    public int getEnd_h() {
        return end_h;
    }

    public int getEnd_m() {
        return end_m;
    }
}
