/*
 * Holds station and check statistics: four int counts and two float ratios, each stored and
 * returned as given, with no values derived from the others.
 */
package com.ellebex.opentalk.core.model;

public class StationAndCheckStatisticsQueryBean {

    /**
     * Not recomputed when isCheckedCount, notCheckedCount or stationCount change, so the caller
     * must set it to match them; float keeps about seven significant digits.
     */
    private float checkRatio;
    /**
     * isCheckedCount and notCheckedCount are not checked against stationCount, so their sum may
     * differ from it.
     */
    private int isCheckedCount;
    private int notCheckedCount;
    private int stationCount;
    private int trainingCount;
    /**
     * Like checkRatio, set only by its setter; setting trainingCount leaves it unchanged.
     */
    private float trainingRatio;

    public float getCheckRatio() {
        return checkRatio;
    }

    public int getIsCheckedCount() {
        return isCheckedCount;
    }

    public int getNotCheckedCount() {
        return notCheckedCount;
    }

    public int getStationCount() {
        return stationCount;
    }

    public int getTrainingCount() {
        return trainingCount;
    }

    public float getTrainingRatio() {
        return trainingRatio;
    }

    public void setCheckRatio(float checkRatio) {
        this.checkRatio = checkRatio;
    }

    public void setIsCheckedCount(int isCheckedCount) {
        this.isCheckedCount = isCheckedCount;
    }

    public void setNotCheckedCount(int notCheckedCount) {
        this.notCheckedCount = notCheckedCount;
    }

    public void setStationCount(int stationCount) {
        this.stationCount = stationCount;
    }

    public void setTrainingCount(int trainingCount) {
        this.trainingCount = trainingCount;
    }

    public void setTrainingRatio(float trainingRatio) {
        this.trainingRatio = trainingRatio;
    }
}
