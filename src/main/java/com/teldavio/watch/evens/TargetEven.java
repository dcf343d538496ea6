/*
 * Carries one int target_num, set at construction and read or replaced through the getter and
 * setter.
 */
package com.teldavio.watch.evens;

public class TargetEven {
    private int target_num;

    public TargetEven(int target_num) {
        this.target_num = target_num;
    }

    public int getTarget_num() {
        return target_num;
    }

    public void setTarget_num(int target_num) {
        this.target_num = target_num;
    }
}
