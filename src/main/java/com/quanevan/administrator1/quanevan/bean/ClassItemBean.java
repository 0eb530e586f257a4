package com.quanevan.administrator1.quanevan.bean;

import java.io.Serializable;

/**
 * One news category in the interest list: its name and whether it is switched on ("1") or off
 * ("0"). Kept inside Login, so it is serialized with it.
 */
public class ClassItemBean implements Serializable {

    private String name;
    private String isC = "0";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsC() {
        return isC;
    }

    public void setIsC(String isC) {
        this.isC = isC;
    }
}
