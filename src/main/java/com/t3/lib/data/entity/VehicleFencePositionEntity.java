/*
 * Reports a vehicle's position relative to a named fence. position and opCode are int codes, while
 * vin, fenceName and fenceUuid are strings.
 */
package com.t3.lib.data.entity;

public class VehicleFencePositionEntity {

    /**
     * position : 1
     * fenceName : XXX拉货中
     * fenceUuid : 8e4075a8-d26b-4f83-a52e-b873f65fcde5
     * opCode : 0
     */

    public int position;
    public String vin;
    public String fenceName;
    public String fenceUuid;
    public int opCode;

}
