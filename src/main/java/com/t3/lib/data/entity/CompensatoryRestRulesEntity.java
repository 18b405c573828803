/*
 * Three rest-rule durations, all kept as strings without parsing.
 */
package com.t3.lib.data.entity;

public class CompensatoryRestRulesEntity {
    public String keepServDura;
    public String keepFareDura;
    public String natureWeekKeepFareDura;
}
