/*
 * Holds a passenger's account fields. The boxed Integer and Double fields stay null when unset,
 * unlike the primitive typeSelf, which defaults to 0.
 */
package com.t3.lib.data.entity;

/*
 *类的功能描述：用户信息
 */

public class PassengerEntity {
    public String token;
    public String uuid;
    public String mobile;
    public String nickname;
    public String face;
    public Integer sex;
    public Integer status;
    public String abortRemark;
    public Double balance;
    public Integer orderCount;
    public Integer isFirst;
    public Integer point;
    public String actualPasNam;
    public String actualPasMob;
    public int typeSelf;
    public String actualShowName;
    public String passengerShowName;
}
