/*
 * Holds fixed hardware and software part number strings and default hardware versions as public
 * constants, with two enums that name kinds of software and hardware parts. The class has no
 * instance state or methods, so other code reads the constants directly.
 */
package com.beltenor.proxy.update;

/**
 * 存放设备的硬件件号与软件件号
 *
 */
public class PartNumberDefine {
    //C211
    public static final String hardPartNumbeC211OnboardUnit = "7900030-BN04";
    public static final String hardPartNumberC211LCD927 = "7912070-BN03";
    public static final String hardVersionC211OnboardUnitDefault = "1.0";
    public static final String hardVersionC211LCD927Default = "1.0";

    //C211系统合码件号ota app部分
    public static final String softPartNumberC211OTA = "9111733-BN04";
    public static final String softPartNumberC211KuwoMusic = "9111753-BN04";
    public static final String softPartNumberC211XiMaLaYaFM = "9111752-BN04";
    public static final String softPartNumberC211Voice="9111751-BN04";
    public static final String softPartNumberC211AmapAuto = "7913019-MK01";
    //长安app部分
    public static final String softPartNumberC211TChangAnAPP = "9111732-BN04";
    //C211系统合码件号Coagent部分
    public static final String softPartNumberC211TCoagentBSP = "9111731-BN04";
    public static final String softPartNumberC211TOS = "9111722-BN04";
    public static final String softPartNumberC211HUOS = "9111721-BN04";
    public static final String softPartNumberC211MCU = "9111711-BN04";
    public static final String softPartNumberC211LCD927 = "9111404-BN03";

    /**
     * Has nine kinds. HardPartType below has three, and although both enums use the names HUOS,
     * MFD and CLUSTER, they are separate types whose values cannot be used in place of each other.
     */
    public enum SoftPartType{
        HUOS,MFD,MCU,XunfeiVoice,OTA,TOS,TAPP,TBSP,CLUSTER
    }

    public enum HardPartType{
        HUOS,MFD,CLUSTER
    }

}
