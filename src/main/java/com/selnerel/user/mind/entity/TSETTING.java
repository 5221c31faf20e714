package com.selnerel.user.mind.entity;

/**
 * One stored setting: its name and its value.
 */
public class TSETTING
{
    public final String name;
    private int value1;

    public TSETTING(String name, int value1) {
        this.name = name;
        this.value1 = value1;
    }

    public int getValue1() { return value1; }

    public void setValue1(int value1) { this.value1 = value1; }
}
