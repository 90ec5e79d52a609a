/*
 * Mutable holder of a size prepared for display, filled only through setters. Of its five fields,
 * only totalSize and unit have getters, so the byte count, the result text and the number can be
 * set but not read back here.
 */
package com.solroto.clean.ui.main.bean;

/**
 * A size to show: the byte count, the scaled number as text and its unit.
 */
public class CountEntity {
    private long totalLong;
    private String totalSize;
    private String unit;
    private String resultSize;
    private long number;

    public void setTotalLong(long totalLong) {
        this.totalLong = totalLong;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setResultSize(String resultSize) {
        this.resultSize = resultSize;
    }

    public void setNumber(long number) {
        this.number = number;
    }
}
