/*
 * Holds one fee row for display: a tip text, a type, the amount as a string and an optional extra
 * string, with getters and setters.
 */
package com.briletia.car.driver.order.bill.confirm;

/*
费用信息bean
 */
public class BillExtraPayEntity {

  /**
   * Values for type; the no-arg constructor leaves type at 0, which equals TYPE_NORMAL.
   */
  public static final int TYPE_NONE = -1;
  public static final int TYPE_NORMAL = 0;
  private String tip;
  private int type;
  private String pay;
  private String extra;

  public BillExtraPayEntity() {
  }

  public BillExtraPayEntity(String tip, int type, String pay) {
    this.tip = tip;
    this.type = type;
    this.pay = pay;
  }

  public BillExtraPayEntity(String tip, int type, String pay, String extra) {
    this.tip = tip;
    this.type = type;
    this.pay = pay;
    this.extra = extra;
  }

  public String getTip() {
    return tip;
  }

  public void setTip(String tip) {
    this.tip = tip;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getPay() {
    return pay;
  }

  public void setPay(String pay) {
    this.pay = pay;
  }

  public String getExtra() {
    return extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  /**
   * The extra field is left out of this text.
   */
  @Override
  public String toString() {
    return "BillExtraPayEntity{" +
        "tip='" + tip + '\'' +
        ", type=" + type +
        ", pay=" + pay +
        '}';
  }
}
