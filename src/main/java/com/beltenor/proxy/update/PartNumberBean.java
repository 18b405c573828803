/*
 * Plain holder for four strings: a hardware part number and version, and a software part number
 * and version. Each field starts as null and is read or written only through its getter and
 * setter.
 */
package com.beltenor.proxy.update;

public class PartNumberBean {
    private String hard_part_number;
    private String hard_version;
    private String soft_part_number;
    private String soft_version;

    public String getHard_part_number() {
        return hard_part_number;
    }

    public String getHard_version() {
        return hard_version;
    }

    public String getSoft_part_number() {
        return soft_part_number;
    }

    public String getSoft_version() {
        return soft_version;
    }

    /**
     * Setters perform no checks, so null or empty values are stored as given, and nothing ties a
     * version to its part number.
     */
    public void setHard_part_number(String hard_part_number) {
        this.hard_part_number = hard_part_number;
    }

    public void setHard_version(String hard_version) {
        this.hard_version = hard_version;
    }

    public void setSoft_part_number(String soft_part_number) {
        this.soft_part_number = soft_part_number;
    }

    public void setSoft_version(String soft_version) {
        this.soft_version = soft_version;
    }
}
