/*
 * Holds one step interval as an upload row: count, model, kcal, distance and end time. kcal and
 * kilo are ints here, whereas the step reply carries them as strings.
 */
package com.teldavio.watch.entiy;

/**
 * One step interval as uploaded in syncWalk's rows; e_time is "yyyy-MM-dd HH:mm".
 */
public class StepSysnBean {
    private int step;
    private String model;
    private int kcal;
    private int kilo;
    /**
     * Needs the full date and minute, unlike the reply rows' check times, which hold only the time
     * of day.
     */
    private String e_time;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getKilo() {
        return kilo;
    }

    public void setKilo(int kilo) {
        this.kilo = kilo;
    }

    public String getE_time() {
        return e_time;
    }

    public void setE_time(String e_time) {
        this.e_time = e_time;
    }
}
